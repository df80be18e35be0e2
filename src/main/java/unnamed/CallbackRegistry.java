package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app-wide callback that the app's start (AppCacheContinuation kind 7) registers before billing
 * is set up: it is told of an error that no caller takes.
 */
public final class CallbackRegistry {
    public static volatile Function1 callback;

    private CallbackRegistry() {
    }

    public static void setCallback(Function1 callback) {
        CallbackRegistry.callback = callback;
    }
}
