package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class JsWebView extends WebView {
    public static final int DEFAULT_MODE;
    public boolean loaded = false;
    public final Handler mainHandler;
    // the consent SDK's form view: its bridge and host activity (obfuscated, DelegateHolder2 kind 24, a comment) are held nowhere
    // public final JsBridge bridge;

    static {
        DEFAULT_MODE = 0;
    }

    // public JsWebView(HostActivity context, Handler mainHandler, JsBridge bridge) {
        // super(context);
        // this.mainHandler = mainHandler;
        // this.bridge = bridge;
    // }

    /** The about window's page view (JsWebViewFactory); scripts it evaluates post on the main thread. */
    public JsWebView(Context context) {
        super(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds name(args); verbatim: evaluateJs("f", "1,2") posts "f(1,2);", so callers supply valid
     * script text.
     */
    public final void evaluateJs(String str, String str2) {
        String str3 = str + "(" + str2 + ");";
        JsEvalRunnable runnable = new JsEvalRunnable(18, this, str3);
        // Runs later on the handler's thread, not before this returns.
        this.mainHandler.post(runnable);
    }
}
