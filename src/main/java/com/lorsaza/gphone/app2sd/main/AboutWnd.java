/*
 * Shows a local HTML page in a WebView, choosing it from the "sp" extra: what's new, a help page,
 * the uninstall page, the no-move page or the default about page. Localized pages come from an
 * asset folder that getAboutUrl picks from the current locale. Only the no-move mode enables
 * JavaScript and registers the callback, which reads unmovableFlags and appName set here and posts
 * its script back through jsHandler. Back presses walk the WebView history before closing the
 * window.
 */
package com.lorsaza.gphone.app2sd.main;

import unnamed.AdFragmentBase;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.track.AdHelper;
import com.lorsaza.gphone.app2sd.track.Tracker;

import java.util.Locale;

public class AboutWnd extends AdFragmentBase {
    final static String TAG = AboutWnd.class.getSimpleName();
    /**
     * Message code the JavaScript callback uses when posting its script to jsHandler.
     */
    static final int JS_SetPunctuResult = 100;

    private int mode;
    Handler jsHandler;
    WebView webView;
    /**
     * Filled from the "naf" extra in mode 10; each set bit keeps one section of the no-move page
     * visible.
     */
    int unmovableFlags;
    String appName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_wnd);
        jsHandler = new AboutWndHandler(this);

        // A null savedInstanceState marks a first open, so what's-new tracking is not repeated
        // when the window is recreated.
        loadPage(getIntent().getExtras(), savedInstanceState == null);

        // Must run after loadPage, because mode is only set there.
        if ((mode != 1) && (mode != 2) && (mode != 3)) {
            // no ad on the what's new and help pages
            AdHelper.showAd(this, "/Ad/About");
        }
    }

    private void loadPage(Bundle bundle, boolean firstOpen) {
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new AboutWebViewClient(this));
        
        String url = null;
        
        // Missing extras or a missing key give mode 0, which falls to the default about page.
        mode = (bundle == null) ? 0 : bundle.getInt("sp", 0);
        unmovableFlags = 0;
        // The localized prefix is used only by mode 10 and the default page; the other pages load
        // from the asset root.
        final String prefix = getAboutUrl(this);

        switch (mode) {
        // dnd uninstall
        case 3:
            url = "file:///android_asset/dnd_uninstall.htm";
            break;
        // what is new
        case 1:
            url = "file:///android_asset/whats_new.htm";
            // Storing the current version here makes hasNewVersion return false until the version
            // code grows.
            PrefWnd.saveLastVersion(this);
            if (firstOpen) {
                Tracker.getInstance().trackPage("/About/WhatsNew");
            }
            break;
        // lower right icon help url
        case 2:
            url = "file:///android_asset/lr_icon.htm";
            break;
        // no app to move
        case 10:
            // The interface is registered before loadUrl so the page can call JSCallback once it
            // has loaded.
            webView.addJavascriptInterface(new AboutWnd$MyJavaScriptCallback(this), "JSCallback");
            webView.getSettings().setJavaScriptEnabled(true);
            url = prefix + "no_app2sd.htm";
            if (bundle != null) {
                unmovableFlags = bundle.getInt("naf", unmovableFlags);
                appName = bundle.getString("nan");
            }
            // With no flags there is nothing to show, so the window is closed; finish does not
            // return early, so loadUrl below still runs.
            if (unmovableFlags == 0) {
                finish();
            }
            Tracker.getInstance().trackPage("/LowerRighIcon");
            break;
        default:
            url = prefix + "about.htm";
            Tracker.getInstance().trackPage("/About");
            break;
        }
        webView.loadUrl(url);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret;
        // Only the key-down of Back is consumed; the key-up and all other keys go to the default
        // handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            goBackOrFinish();
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public static String getAboutUrl(Context context) {
        String prefix = "file:///android_asset/";
        final Locale locale = context.getResources().getConfiguration().locale;
        final String lang = locale.getLanguage();
        final String country = locale.getCountry();
        if (lang.equalsIgnoreCase("ru") || lang.equalsIgnoreCase("es")
                || lang.equalsIgnoreCase("vi") || lang.equalsIgnoreCase("zh")
                || lang.equalsIgnoreCase("ja") || lang.equalsIgnoreCase("it")
                || lang.equalsIgnoreCase("bg") || lang.equalsIgnoreCase("nl")
                || lang.equalsIgnoreCase("ko") || lang.equalsIgnoreCase("fr")
                || lang.equalsIgnoreCase("ar") || lang.equalsIgnoreCase("da")
                || lang.equalsIgnoreCase("de") || lang.equalsIgnoreCase("fi")
                || lang.equalsIgnoreCase("tr") || lang.equalsIgnoreCase("ro")
                || lang.equalsIgnoreCase("sv") || lang.equalsIgnoreCase("el")
                || lang.equalsIgnoreCase("mk") || lang.equalsIgnoreCase("hr")
                || lang.equalsIgnoreCase("hu") || lang.equalsIgnoreCase("sk")
                || lang.equalsIgnoreCase("hi")) {
            prefix += lang.toLowerCase() + "/";
        } else {
            // Hebrew may come as "iw" or "he", both use the "iw" folder
            if (lang.equalsIgnoreCase("iw") || lang.equalsIgnoreCase("he")) {
                prefix += "iw/";
            } else if (lang.equalsIgnoreCase("pt") && country.equalsIgnoreCase("BR")) {
                prefix += "pt-rBR/";
            }
        }
        return prefix;
    }
}
