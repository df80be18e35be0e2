package com.lorsaza.gphone.app2sd.wnd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page's view and its JavaScript callback: when the page has loaded, the sections whose
 * flag bit is clear are hidden and the device name is written in, escaped. The about window itself
 * stops at AnalyticsTracker.trackScreen (no application object).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutWndTest {
    @Test
    public void loadedPageKeepsTheFlaggedSectionsAndShowsTheEscapedName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = (WebView) new JsWebViewFactory(1 | 4, "Tom's <phone>").invoke(activity);
        activity.setContentView(page);

        ((AboutWnd.MyJavaScriptCallback) shadowOf(page).getJavascriptInterface("JSCallback")).LoadDocCompleted();
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script.contains("getElementById('account_manager').style.display='none'"));
        assertTrue(script.contains("getElementById('sync_adapter').style.display='none'"));
        assertFalse(script.contains("'app_widget'"));
        assertFalse(script.contains("'live_wallpaper'"));
        assertTrue(script.endsWith("getElementById('name').innerHTML='Tom\\'s &lt;phone&gt;';"));
    }
}
