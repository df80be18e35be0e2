package unnamed;

import java.util.ArrayList;

/**
 * Asks the scroll containers around the node it is attached to to scroll that node into view. The
 * containers register a handler; each bringIntoView call runs every handler once.
 */
public final class ScrollRequester {
    public final ArrayList<Runnable> handlers = new ArrayList<>();

    public void addHandler(Runnable handler) {
        handlers.add(handler);
    }

    public void removeHandler(Runnable handler) {
        handlers.remove(handler);
    }

    public void bringIntoView() {
        for (Runnable handler : new ArrayList<>(handlers)) {
            handler.run();
        }
    }
}
