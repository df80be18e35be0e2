/*
 * Creates a JsWebView for the given Context and exposes a new AboutWnd.MyJavaScriptCallback to
 * page scripts under the name "JSCallback". The callback carries the id and name passed to the
 * constructor.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Context;

import unnamed.JsWebView;
import unnamed.UnaryFunction;

public final class JsWebViewFactory implements UnaryFunction {

    public final String callbackName;
    public final int callbackId;

    public JsWebViewFactory(int callbackId, String callbackName) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a Context; any other type throws ClassCastException.
        final Context context = (Context) object;
        final JsWebView webView = new JsWebView(context);
        webView.addJavascriptInterface(new AboutWnd.MyJavaScriptCallback(webView, callbackId, callbackName), "JSCallback");
        return webView;
    }

}
