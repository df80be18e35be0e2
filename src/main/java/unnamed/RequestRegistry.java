package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts the per-package system requests the app's lists wait for: request asks the system to
 * uninstall a package and returns its result to the fragment under requestCode.
 */
public final class RequestRegistry {
    private RequestRegistry() {
    }

    public static void request(int requestCode, Fragment fragment, String pkg) {
        fragment.startActivityForResult(uninstallIntent(pkg), requestCode);
    }

    /**
     * The same request from a window, whose onActivityResult hears it.
     */
    public static void request(int requestCode, Activity activity, String pkg) {
        activity.startActivityForResult(uninstallIntent(pkg), requestCode);
    }

    private static Intent uninstallIntent(String pkg) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", pkg, null));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        return intent;
    }
}
