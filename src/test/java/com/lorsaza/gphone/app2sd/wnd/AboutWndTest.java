package com.lorsaza.gphone.app2sd.wnd;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.main.NotiWnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The about window as a flagged new-app notice opens it: the page on why the app cannot move, whose
 * script callback, once the page has loaded, hides the sections whose flag bit is clear and writes
 * the app's name in, escaped.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutWndTest {
    @Test
    public void noticeOpensTheCannotMovePageWithTheAppsSectionsAndName() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent notice = NotiWnd.createIntent(app, "com.example.fixed", "Tom's <app>", 1 | 4, false, true);
        NotiWnd noti = Robolectric.buildActivity(NotiWnd.class, notice).setup().get();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);

        AboutWnd wnd = Robolectric.buildActivity(AboutWnd.class, shadowOf(noti).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        WebView page = pageOf(wnd.getWindow().getDecorView());
        assertEquals("file:///android_asset/no_app2sd.htm", shadowOf(page).getLastLoadedUrl());

        ((AboutWnd.MyJavaScriptCallback) shadowOf(page).getJavascriptInterface("JSCallback")).LoadDocCompleted();
        ShadowLooper.idleMainLooper();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script.contains("getElementById('account_manager').style.display='none'"));
        assertFalse(script.contains("'app_widget'"));
        assertFalse(script.contains("'live_wallpaper'"));
        assertTrue(script.endsWith("getElementById('name').innerHTML='Tom\\'s &lt;app&gt;';"));
    }

    private static WebView pageOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView page = pageOf(((ViewGroup) view).getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }
}
