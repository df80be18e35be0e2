/*
 * Explains that the system does not allow clearing all caches, and offers to open the storage
 * settings screen instead. show skips the dialog and goes straight to settings once the user has
 * chosen not to be asked again. It adds no second dialog if one with the same tag exists, and
 * shows nothing on an invalid window. The OK button and the skipped path both call
 * launchSettingsWithToast, which tries internal storage settings and then memory card settings,
 * and shows a persistent toast only after a launch.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.base.MyBaseDontAskAgainDlgFrg;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;

import unnamed.ActivityUtils;
import com.lorsaza.gphone.app2sd.R;

public class SysNotSupportClearAllCacheDlgFrg extends
        MyBaseDontAskAgainDlgFrg {
    private static final String dialogTag = SysNotSupportClearAllCacheDlgFrg.class
            .getName();
    /**
     * Returns true when the dialog is shown or already present. Returns false when the window is
     * invalid or when settings were opened directly, whether or not that launch worked.
     */
    public static boolean show(final FragmentActivity activity) {
        // This key must match the one passed to setupDontAskAgain in onCreateDialog, or the user's
        // choice would never be read back.
        if (isDontAskAgain("SysNotSupportClearAllCacheDlgFrg")) {
            launchSettingsWithToast(activity);
            return false;
        }

        final FragmentManager fm = activity.getSupportFragmentManager();
        if (null != fm.findFragmentByTag(dialogTag)) {
            return true;
        }

        if (ActivityUtils.IsWndInvalid(activity)) {
            return false;
        }

        showDlgFrg(activity,
                new SysNotSupportClearAllCacheDlgFrg(),
                fm, dialogTag);
        return true;
    }
    /**
     * Returns the internal storage settings intent only if some activity resolves it, else null.
     * The memory card fallback is not offered here.
     */
    public static Intent getStorageSettingsIntent(final Context context) {
        return findStorageSettingsIntent(context);
    }
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity)
                .setMessage(R.string.system_disable_clear_cache_v23)
                .setNegativeButton(android.R.string.cancel,
                        null)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int id) {
                                final FragmentActivity activity = getActivity();
                                launchSettingsWithToast(activity);
                            }
                        });
        // Adds the don't-ask-again control to the builder, keyed by the same string that show
        // checks.
        setupDontAskAgain(activity,
                "SysNotSupportClearAllCacheDlgFrg", builder, savedInstanceState);
        return builder.create();
    }
    private static boolean launchSettingsWithToast(final FragmentActivity activity) {
        boolean launched;

        launched = launchStorageSettings(activity);

        if (launched) {
            final String msg = activity
                    .getString(R.string.clear_cache_toast_msg_v23);
            PersistentToastSrvc.show(activity, msg);
            return true;
        }

        return false;
    }
    /**
     * resolveActivity with no flags confirms that some activity handles the action before the
     * intent is returned, so callers get either a usable intent or null.
     */
    private static Intent findStorageSettingsIntent(final Context context) {
        Intent intent;
        final PackageManager pm = context.getPackageManager();

        intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
        if (null != pm.resolveActivity(intent, 0)) {
            return intent;
        }

        return null;
    }
    private static boolean launchStorageSettings(final FragmentActivity activity) {
        try {
            final Intent intent = findStorageSettingsIntent(activity);
            if (null == intent) {
                // Throwing here sends a missing internal settings screen down the same fallback
                // path as a launch that fails.
                throw new ActivityNotFoundException();
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A negative request code makes this behave like startActivity, so no result comes
            // back to the activity.
            activity.startActivityForResult(intent, -1);
            return true;
        } catch (final ActivityNotFoundException e) {
            // try to open SDCard Settings
            try {
                // The fallback is started without resolving it first. If nothing handles it, the
                // exception is swallowed and the method returns false, so no toast is shown.
                final Intent intent = new Intent(
                        "android.settings.MEMORY_CARD_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(intent, -1);
                return true;
            } catch (final ActivityNotFoundException e1) {
            }
        }
        return false;
    }
}
