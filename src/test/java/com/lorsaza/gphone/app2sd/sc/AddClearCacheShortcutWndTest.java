package com.lorsaza.gphone.app2sd.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdsUtils;

/**
 * The launcher's shortcut picker gets the clear-cache shortcut: it starts the app's main window
 * with action 2 (clear caches).
 */
@RunWith(RobolectricTestRunner.class)
public class AddClearCacheShortcutWndTest {
    @Test
    public void returnsTheClearCacheShortcut() throws Exception {
        AddClearCacheShortcutWnd wnd = Robolectric.buildActivity(AddClearCacheShortcutWnd.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();

        ShadowActivity shadow = Shadows.shadowOf(wnd);
        assertTrue(wnd.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(wnd.getString(R.string.shortcut_clear_cache), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent start = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(unnamed.IntentExtras2.class.getName(), start.getComponent().getClassName());
        assertEquals(2, start.getIntExtra(AdsUtils.EXTRA_MODE, 0));
    }
}
