package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import com.lorsaza.gphone.app2sd.R;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import unnamed.AppPrefs;
import unnamed.NotyPrefHandler;
import unnamed.StorageDirs;

/**
 * The settings window, opened the way the ignore-list windows open it: the default window chosen in
 * its list (key default_top_wnd) shows as the list's summary and is the one the next start opens;
 * its "manage permissions" entry opens the list of the app's special permissions, where one that is
 * not held is asked for through the transparent requester. Opened on its export page (mode 3), it
 * lists that page's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefWndTest {
    private Application app;
    private PrefWnd wnd;

    @Before
    public void openSettings() {
        app = ApplicationProvider.getApplicationContext();
        // installed as on a device, signed: with a test certificate, not the app's own
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        wnd = Robolectric.buildActivity(PrefWnd.class, PrefWnd.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenDefaultWindowIsTheOneTheNextStartOpens() {
        ListPreference list = (ListPreference) find("default_top_wnd");
        assertEquals("Dashboard", list.getSummary().toString());

        if (list.callChangeListener("app2sd")) {
            list.setValue("app2sd"); // what choosing "Move apps" in its dialog does
        }

        assertEquals("Move apps", list.getSummary().toString());
        AppPrefs.launchMainWnd(app);
        assertEquals(MoveAppsWnd.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCopyNotSignedWithTheAppsOwnCertificateIsEnded() {
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void managePermissionsListsThemAndAsksForOneNotHeld() {
        find("manage_permissions").performClick();
        Intent open = shadowOf(wnd).getNextStartedActivity();
        ManagePermissionsWnd permissions = Robolectric.buildActivity(ManagePermissionsWnd.class, open).setup().get();
        Preference writeSettings = ((androidx.preference.PreferenceFragmentCompat) permissions.getSupportFragmentManager()
                .findFragmentByTag(unnamed.SettingsFragment.TAG)).findPreference(android.Manifest.permission.WRITE_SETTINGS);
        assertEquals("Not allowed", writeSettings.getSummary().toString());

        writeSettings.performClick();

        Intent request = shadowOf(permissions).getNextStartedActivity();
        assertEquals(RuntimePermissionsWnd.class.getName(), request.getComponent().getClassName());
        assertEquals(android.Manifest.permission.WRITE_SETTINGS,
                request.getStringArrayExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS)[0]);
    }

    @Test
    public void theExportPageListsItsSettings() {
        Intent open = PrefWnd.createIntent(app).putExtra(PrefWnd.EXTRA_MODE, 3);
        PrefWnd io = Robolectric.buildActivity(PrefWnd.class, open).setup().get();
        PreferenceScreen page = io.prefDelegate.getFragment().getPreferenceScreen();

        assertEquals("io_group", page.getKey());
        assertEquals(4, page.getPreferenceCount()); // the folder and the three import/export groups
        assertEquals(NotyPrefHandler.getIoPathSummary(io), page.findPreference("io_path").getSummary());
    }

    @Test
    public void onlyTheStorageRootItselfGetsTheRootWarning() {
        // the default folder lies under the storage root: its summary is its path alone
        String folder = PrefWnd.getExportFile(app).getDisplayName();
        assertEquals(folder, NotyPrefHandler.getIoPathSummary(app));

        String root = StorageDirs.getStorageRoots(app).get(0).getAbsolutePath();
        NotyPrefHandler.getPrefs(app).edit().putString("io_path", "file://" + root).commit();
        assertEquals(root + "\n" + app.getString(R.string.prefArchiveTreeSummaryRootWarn),
                NotyPrefHandler.getIoPathSummary(app));
    }

    private Preference find(String key) {
        return wnd.prefDelegate.getFragment().preferenceHelper.findPreference(key);
    }
}
