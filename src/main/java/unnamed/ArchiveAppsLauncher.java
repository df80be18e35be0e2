package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;

import java.util.ArrayList;

/**
 * Opens the batch archive window for the listed packages from an activity or a fragment: archive picks
 * archiving or restoring them, and the caller's component goes along as the window's caller.
 */
public final class ArchiveAppsLauncher {
    private ArchiveAppsLauncher() {
    }

    public static void start(Object caller, ArrayList pkgNames, boolean archive, int requestCode) {
        Activity activity;
        if (caller instanceof Activity) {
            activity = (Activity) caller;
        } else if (caller instanceof Fragment) {
            activity = ((Fragment) caller).requireActivity();
        } else {
            return;
        }
        Intent intent = new Intent(activity, BatchArchiveAppsWnd.class);
        intent.putStringArrayListExtra(BatchArchiveAppsWnd.packageNamesKey, pkgNames);
        intent.putExtra(BatchArchiveAppsWnd.archivedKey, archive);
        intent.putExtra(BatchArchiveAppsWnd.dataKey, new ComponentName(activity, activity.getClass()));
        if (caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
