package unnamed;

import android.webkit.WebView;

/**
 * A runnable of a web view, told apart by kind. Kind 18 (JsWebView.evaluateJs) evaluates its script
 * in the view, dropping the script's result; it is the only kind the tree constructs.
 */
public final class JsEvalRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public JsEvalRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ((WebView) this.target).evaluateJavascript((String) this.value, null);
    }
}
