/*
 * WebView that runs JavaScript calls by posting them to the Handler supplied at construction.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsWebView extends WebView {
    public static final int DEFAULT_MODE;
    public boolean loaded = false;
    public final Handler mainHandler;
    public final JsBridge bridge;

    static {
        DEFAULT_MODE = 0;
    }

    public JsWebView(HostActivity context, Handler mainHandler, JsBridge bridge) {
        super(context);
        this.mainHandler = mainHandler;
        this.bridge = bridge;
    }

    /**
     * Builds a call from a function name and raw argument text and posts it as a JsEvalRunnable.
     * For example, "show" and "1,2" give "show(1,2);". str2 is inserted verbatim, so it must
     * already be valid argument syntax.
     */
    public final void evaluateJs(String str, String str2) {
        String str3 = str + "(" + str2 + ");";
        JsEvalRunnable runnable = new JsEvalRunnable(18, this, str3);
        this.mainHandler.post(runnable);
    }
}
