package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import unnamed.PictureInPictureSupport;

/**
 * Asks for the picture-in-picture permission that the floating progress of an auto access batch
 * needs, before the batch starts.
 */
public final class OpenDlgWnd {
    private OpenDlgWnd() {
    }

    /**
     * True when the permission is missing and its settings screen was opened for requestCode (the
     * caller waits for that result); false when nothing needs asking (no picture-in-picture on the
     * device, the permission already given, or no settings screen to ask on).
     */
    public static boolean showOpenDialog(Activity activity, int requestCode) {
        if (!PictureInPictureSupport.isSupported(activity)
                || PictureInPictureSupport.isPipPermissionAllowed(activity)) {
            return false;
        }
        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
