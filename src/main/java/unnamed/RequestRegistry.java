package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.collection.MutableIntObjectMap;
import androidx.core.content.ContextCompat;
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

    /** The installer's status broadcast of a request, which SystemEventReceiver kind 2 takes. */
    public static final String ACTION_STATUS = RequestRegistry.class.getName() + ".status";
    private static SystemEventReceiver statusReceiver;
    private static int lastId;

    private RequestRegistry() {
    }

    /**
     * Asks the system to archive a package (Android 15). The request waits in pendingRequests
     * under a new id; the installer's status comes back to the status receiver, registered with
     * the first request, which starts the confirmation from the window under requestCode, so the
     * window's onActivityResult hears the outcome.
     */
    public static synchronized void startForResult(int requestCode, Activity activity, String pkg) {
        Context app = activity.getApplicationContext();
        if (statusReceiver == null) {
            statusReceiver = new SystemEventReceiver((byte) 2);
            ContextCompat.registerReceiver(app, statusReceiver, new IntentFilter(ACTION_STATUS),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        int id = ++lastId;
        pendingRequests.set(id, new PendingRequest(activity, (short) requestCode));
        Intent status = new Intent(ACTION_STATUS).setPackage(app.getPackageName())
                .putExtra("blPackageInstaller.id", id);
        PendingIntent sender = PendingIntent.getBroadcast(app, id, status,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        try {
            app.getPackageManager().getPackageInstaller().requestArchive(pkg, sender.getIntentSender());
        } catch (PackageManager.NameNotFoundException e) {
            pendingRequests.remove(id);
        }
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
