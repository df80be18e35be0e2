package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Focus requests waiting to be handled, and the callbacks to run once they are. */
public final class FocusRequestQueue {
    public final ArrayList<FocusRequestKind> requests = new ArrayList<>();
    public final ArrayList<Function0> callbacks = new ArrayList<>();

    public void requestFocus(FocusRequestKind kind) {
        requests.add(kind);
    }

    public void onHandled(Function0 callback) {
        callbacks.add(callback);
    }

    /** Handles the queued requests: they are dropped and the callbacks run once. */
    public void handle() {
        requests.clear();
        ArrayList<Function0> pending = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Function0 callback : pending) {
            callback.invoke();
        }
    }
}
