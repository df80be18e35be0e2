package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.MutableIntObjectMap;
import androidx.fragment.app.Fragment;

/**
 * Starts the per-package system requests the app's lists wait for: request asks the system to
 * uninstall a package and returns its result to the fragment under requestCode.
 */
public final class RequestRegistry {
    /**
     * The package-installer requests that wait for the user's confirmation, by request id; the
     * installer's status receiver (SystemEventReceiver kind 2) starts the confirmation from the
     * request's host and removes the entry.
     */
    public static final MutableIntObjectMap<PendingRequest> pendingRequests = new MutableIntObjectMap<>();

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
