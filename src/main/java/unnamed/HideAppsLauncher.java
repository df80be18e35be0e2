package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd;

import java.util.ArrayList;

/**
 * Opens the batch hide window for the listed packages from an activity or a fragment: hide picks
 * hiding or showing them again, and the caller's component goes along as the window's caller.
 */
public final class HideAppsLauncher {
    private HideAppsLauncher() {
    }

    public static void start(Object caller, ArrayList pkgNames, boolean hide, int requestCode) {
        Activity activity;
        if (caller instanceof Activity) {
            activity = (Activity) caller;
        } else if (caller instanceof Fragment) {
            activity = ((Fragment) caller).requireActivity();
        } else {
            return;
        }
        Intent intent = new Intent(activity, BatchHideAppsWnd.class);
        intent.putStringArrayListExtra(BatchHideAppsWnd.packageNamesKey, pkgNames);
        intent.putExtra(BatchHideAppsWnd.hKey, hide);
        intent.putExtra(BatchHideAppsWnd.crKey, new ComponentName(activity, activity.getClass()));
        if (caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
