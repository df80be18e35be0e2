/*
 * Five static AtomicReferenceFieldUpdaters give lock-free get, set and compare-and-set on
 * reference fields of Waiter and FutureState. Each updater is built once, when the class
 * initialises. newUpdater throws if a named field is missing, has a different type or is not
 * volatile. In that case class loading fails, instead of a later update.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// field names are resolved reflectively
public final class FutureUpdaters extends CommonUtils {
    /**
     * The first two updaters act on Waiter: one on its Thread-typed field, one on its Waiter-typed
     * link to another Waiter.
     */
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "\u9c6d");
    public static final AtomicReferenceFieldUpdater listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "\u8b7e");
    /**
     * The remaining three act on FutureState's Waiter-, Listener- and Object-typed fields, in that
     * order.
     */
    public static final AtomicReferenceFieldUpdater waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "\u9869");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Listener.class, "\u89be");
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "\u9471");
}
