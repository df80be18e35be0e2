/*
 * Runs the accumulated script text in the WebView held by an AboutWnd.MyJavaScriptCallback.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.webkit.WebView;

public final class JsEvalRunnable implements Runnable {

    public final AboutWnd.MyJavaScriptCallback callback;
    public final StringBuilder script;

    public JsEvalRunnable(final AboutWnd.MyJavaScriptCallback callback, StringBuilder script) {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public void run() {
        final WebView webView = callback.view;
        // The builder is read only when run() executes, so text appended before then is included.
        // The null callback discards the script's result.
        final String script = this.script.toString();
        try {
            webView.evaluateJavascript(script, null);
        } catch (Exception e) {
            // fall back to loadUrl when evaluateJavascript fails
            webView.loadUrl(script);
        }
    }

}
