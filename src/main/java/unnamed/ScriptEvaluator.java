package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Evaluates a script and hands back its result as a future (TypedHolder4's script kind).
 */
public interface ScriptEvaluator {
    ListenableFuture evaluateJavascript(String script);
}
