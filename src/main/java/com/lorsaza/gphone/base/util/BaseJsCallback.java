package com.lorsaza.gphone.base.util;

/**
 * Base of the objects that a window's WebView page calls through addJavascriptInterface.
 */
public abstract class BaseJsCallback {
}
