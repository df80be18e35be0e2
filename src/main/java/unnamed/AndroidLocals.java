package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/** Composition locals the Android host provides. */
public final class AndroidLocals {
    /** The current configuration; it has no default, the host view must provide it. */
    public static final ProvidableCompositionLocal<Configuration> CONFIGURATION = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });

    /** The context of the host view; the host view must provide it. */
    public static final ProvidableCompositionLocal<Context> CONTEXT = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    /** The resources of the host view's context; the host view must provide them. */
    public static final ProvidableCompositionLocal<Resources> RESOURCES = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalResources not present");
    });

    private AndroidLocals() {
    }
}
