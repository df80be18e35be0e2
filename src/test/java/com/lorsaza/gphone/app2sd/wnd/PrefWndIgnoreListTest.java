package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.PrefsStore;

/**
 * An app put on the move ignore list the way the ignore-list window does (PrefWnd.addIgnoredApp,
 * IgnoredMovableCheckableAppsFrg.selectApp) is skipped by the move's check (AppPrefs.isInSelectedPackages),
 * which has already read the list; taking it off lets it be moved again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefWndIgnoreListTest {
    @After
    public void noCacheLeft() {
        // the store and both list caches are process-wide: the next test starts with none
        PrefsStore.handler = null;
        PrefWnd.pinnedPackages = null;
        PrefsWnd.uniqueItems = null;
    }

    @Test
    public void appIgnoredInTheIgnoreListWindowIsNotMoved() {
        Application app = ApplicationProvider.getApplicationContext();
        PrefsStore.init(app); // what the application's start does
        assertFalse(AppPrefs.isInSelectedPackages("com.example.game")); // the move window has read the list

        PrefWnd.addIgnoredApp(app, "com.example.game");
        assertTrue(AppPrefs.isInSelectedPackages("com.example.game"));

        PrefWnd.removeIgnoredApp(app, "com.example.game");
        assertFalse(AppPrefs.isInSelectedPackages("com.example.game"));
    }
}
