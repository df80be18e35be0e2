package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SettingsFragment;

/**
 * A permission refused in the transparent requester is listed in its rationale dialog with what it
 * is for; cancelling it reports the refusal (RESULT_CANCELED, with the requested permissions).
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionsWndTest {

    @Test
    public void refusedPermissionIsExplainedThenReportedAsCancelled() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ManagePermissionsWnd list = Robolectric.buildActivity(ManagePermissionsWnd.class).setup().get();
        ((PreferenceFragmentCompat) list.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG))
                .findPreference(Manifest.permission.POST_NOTIFICATIONS).performClick();
        Intent request = shadowOf(list).getNextStartedActivity();
        RuntimePermissionsWnd requester = Robolectric.buildActivity(RuntimePermissionsWnd.class, request).setup().get();

        requester.onRequestPermissionsResult(shadowOf(requester).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        Dialog rationale = ShadowDialog.getLatestDialog();
        ListView rows = rationale.findViewById(R.id.listviewSortOpt);
        assertEquals(1, rows.getAdapter().getCount());
        TextView subtitle = rows.getAdapter().getView(0, null, rows).findViewById(R.id.subtitle);
        assertEquals("Notifications", subtitle.getText().toString()); // what the permission list calls it
        ((androidx.appcompat.app.AlertDialog) rationale).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requester.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(requester).getResultCode());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(requester).getResultIntent()
                .getStringArrayExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS)[0]);
    }
}
