package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.NotyPrefHandler;
import unnamed.PrefsStore;

/**
 * The default window chosen in the settings (key default_top_wnd of the default preferences, the
 * list the settings screen writes) is read back by the settings' label and by the next start.
 * The settings screen itself stops at AnalyticsManager.getInstance() (NotyPrefHandler.onRestore,
 * no application object), so the choice is stored as its list stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefWndTest {
    @After
    public void noAppLeft() {
        PrefsStore.handler = null; // the store is process-wide: the next test starts with none, as without an application
    }

    @Test
    public void chosenDefaultWindowIsTheOneTheNextStartOpens() {
        Application app = ApplicationProvider.getApplicationContext();
        PrefsStore.init(app); // what the application's start does
        FragmentActivity wnd = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals("Dashboard", PrefWnd.getMenuEntries(wnd)[PrefWnd.getDefaultTopWndIndex(app)].toString());

        NotyPrefHandler.getPrefs(app).edit().putString("default_top_wnd", "app2sd").commit();

        assertEquals("Move apps", PrefWnd.getMenuEntries(wnd)[PrefWnd.getDefaultTopWndIndex(app)].toString());
        AppPrefs.launchMainWnd(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MoveAppsWnd.class.getName(), next.getComponent().getClassName());
    }
}
