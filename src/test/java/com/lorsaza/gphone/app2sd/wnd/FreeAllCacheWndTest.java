package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdLoader2;
import unnamed.AppCacheCheckTask;

/**
 * The free-cache window with no cache counted yet says all caches are free; with the large-cache
 * choice ticked, Free hands over to the clear-cache list of the large-cache apps and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeAllCacheWndTest {
    @Test
    public void largeCacheChoiceOpensTheLargeCacheList() {
        FreeAllCacheWnd wnd = Robolectric.buildActivity(FreeAllCacheWnd.class).setup().get();
        assertEquals(View.GONE, wnd.findViewById(R.id.free_button).getVisibility());
        TextView warning = wnd.findViewById(R.id.text_warning);
        assertEquals(wnd.getString(R.string.message_all_cache_free), warning.getText().toString());

        ((CheckBox) wnd.findViewById(R.id.cb_large_app_cache)).setChecked(true);
        // what the Free button runs (the button shows once the size calculation has counted a cache)
        wnd.checkPermissionsAndClear();

        Intent list = shadowOf(wnd).getNextStartedActivity();
        assertEquals(ClearAppsCacheWnd.class.getName(), list.getComponent().getClassName());
        assertNotNull(list.getStringArrayExtra(ClearAppsCacheWnd.EXTRA_PKG_NAMES));
        assertEquals(list.getStringArrayExtra(ClearAppsCacheWnd.EXTRA_PKG_NAMES).length,
                list.getLongArrayExtra(ClearAppsCacheWnd.EXTRA_CACHE_SIZES).length);
        assertTrue(wnd.isFinishing());
    }

    @Test
    public void anAdLoaderClosedBeforeItLoadsIsReleased() {
        FreeAllCacheWnd wnd = Robolectric.buildActivity(FreeAllCacheWnd.class).setup().get();
        // the loader form that starts no loading itself, closed with its window before it loads
        AdLoader2 loader = new AdLoader2(wnd, false, 0, null);
        loader.destroy();
        assertTrue(loader.destroyed);
        assertNull(loader.listenerRef);
    }

    @Test
    public void aSecondScanWhileOneRunsKeepsTheSizesCollected() {
        FreeAllCacheWnd wnd = Robolectric.buildActivity(FreeAllCacheWnd.class).setup().get();
        AppCacheCheckTask checker = new AppCacheCheckTask(wnd, false, null);
        checker.scanning = true; // its background scan runs and has collected one large cache
        checker.recordPackageSize("com.example.a", null, 0L, 0L, 8L << 20, 0L);
        assertFalse(checker.scanPackages(null));
        assertEquals(8L << 20, checker.cacheInfo.get("com.example.a"));
    }
}
