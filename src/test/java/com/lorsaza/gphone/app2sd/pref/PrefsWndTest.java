package com.lorsaza.gphone.app2sd.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/**
 * The settings window, opened as an app-list window opens it (AppPrefs.startPrefsWnd: its caller, page 1), with the
 * app's billing (its first resume runs the licence check: unpaid): its page is the app's settings
 * screen, where a switch changed is what the code reads back; the export folder it is handed back
 * with read and write access is the one the export code then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsWndTest {
    private PrefsWnd wnd;

    @Before
    public void openSettings() {
        Application app = ApplicationProvider.getApplicationContext();
        // installed as on a device, signed: with a test certificate, not the app's own
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        Intent open = new Intent(app, PrefsWnd.class)
                .putExtra(PrefsWnd.componentKey, new ComponentName(app, ManageAllAppsWnd.class))
                .putExtra(PrefsWnd.startPageKey, 1);
        wnd = Robolectric.buildActivity(PrefsWnd.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensUnpaidAndStoresTheChosenExportFolder() {
        assertFalse(wnd.isFinishing());
        assertFalse(LicWnd.checkLicense(wnd));

        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AExport");
        Intent picked = new Intent().setData(folder)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        wnd.onActivityResultFragments(12, Activity.RESULT_OK, picked);

        assertEquals(folder.toString(), AppPrefs.getExportFolderPath(wnd));
    }

    @Test
    public void aSwitchChangedOnThePageIsWhatTheAppListsRead() {
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) wnd.getSupportFragmentManager()
                .findFragmentById(R.id.updateSettingsFragment);
        TwoStatePreference sysApps = page.findPreference("show_sys_apps");
        assertTrue(sysApps.isChecked());
        assertTrue(PrefsWnd.isShowSysApps());

        sysApps.performClick();

        assertFalse(PrefsWnd.isShowSysApps());
    }
}
