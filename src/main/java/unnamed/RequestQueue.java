package unnamed;

import java.util.ArrayList;

/**
 * A banner loader's pending requests, taken front-first.
 */
public final class RequestQueue {
    public final ArrayList items;

    public RequestQueue(int capacity) {
        this.items = new ArrayList(capacity);
    }
}
