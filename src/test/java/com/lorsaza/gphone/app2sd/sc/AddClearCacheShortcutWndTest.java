package com.lorsaza.gphone.app2sd.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import unnamed.AdsUtils;
import unnamed.MainApplication;

/**
 * The launcher's shortcut picker gets the clear-cache shortcut: it starts the app's main window
 * with action 2 (clear caches).
 */
@RunWith(RobolectricTestRunner.class)
public class AddClearCacheShortcutWndTest {
    public static class MainWnd extends Activity {
    }

    /** The app object set up here is a process-wide static: later test classes must not see it. */
    @After
    public void dropTheAppObject() {
        unnamed.BaseApplication.instance = unnamed.BaseApplication.INSTANCE = unnamed.BaseApplication.appBase
                = unnamed.BaseApplication.Companion = null;
        unnamed.CoreApplication.instance = unnamed.CoreApplication.INSTANCE = unnamed.CoreApplication.sInstance = null;
    }

    @Test
    public void returnsTheClearCacheShortcut() throws Exception {
        // The app object names the main window; the test's stands on the test's context.
        MainApplication app = new MainApplication(MainWnd.class) {
        };
        Field base = ContextWrapper.class.getDeclaredField("mBase");
        base.setAccessible(true);
        base.set(app, ApplicationProvider.getApplicationContext());

        AddClearCacheShortcutWnd wnd = Robolectric.buildActivity(AddClearCacheShortcutWnd.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();

        ShadowActivity shadow = Shadows.shadowOf(wnd);
        assertTrue(wnd.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(wnd.getString(R.string.shortcut_clear_cache), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent start = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(MainWnd.class.getName(), start.getComponent().getClassName());
        assertEquals(2, start.getIntExtra(AdsUtils.EXTRA_MODE, 0));
    }
}
