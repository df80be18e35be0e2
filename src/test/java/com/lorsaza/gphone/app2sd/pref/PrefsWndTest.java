package com.lorsaza.gphone.app2sd.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/**
 * The settings window opens with the app's billing (its first resume runs the licence check:
 * unpaid), and the export folder it is handed back with read and write access is the one the
 * export code then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsWndTest {
    @Test
    public void opensUnpaidAndStoresTheChosenExportFolder() {
        PrefsWnd wnd = Robolectric.buildActivity(PrefsWnd.class).setup().get();
        assertFalse(wnd.isFinishing());
        assertFalse(LicWnd.checkLicense(wnd));

        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AExport");
        Intent picked = new Intent().setData(folder)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        wnd.onActivityResultFragments(12, Activity.RESULT_OK, picked);

        assertEquals(folder.toString(), AppPrefs.getExportFolderPath(wnd));
    }
}
