package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.UUID;

/**
 * Remembers an activity-result launcher in a composition, registered with the registry of the
 * owner that LOCAL_REGISTRY_OWNER provides.
 */
public final class ActivityResultLaunchers {
    public static final ProvidableCompositionLocal<ActivityResultRegistryOwner> LOCAL_REGISTRY_OWNER = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    // The launcher and its key are kept for the life of the composition slot; the composition
    // registers it when remembered (PermissionList.onRemembered).
    public static PermissionList rememberResult(ActivityResultContract<Intent, ?> contract, UnaryFunction onResult, Composer composer, int changed) {
        ActivityResultRegistryOwner owner = composer.consume(LOCAL_REGISTRY_OWNER);
        if (owner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LOCAL_REGISTRY_OWNER");
        }
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new PermissionList(owner.getActivityResultRegistry(), UUID.randomUUID().toString(), contract, onResult);
            composer.updateRememberedValue(remembered);
        }
        return (PermissionList) remembered;
    }
}
