package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import de.greenrobot.event.EventBus;

/**
 * Keeps a subscriber on an event bus for the life of its owner: registered (with the sticky
 * events) when the owner is created, unregistered when it is destroyed.
 */
public final class BusSubscription implements DefaultLifecycleObserver {
    public final EventBus bus;
    public final Object subscriber;

    public BusSubscription(EventBus bus, LifecycleOwner owner, Object subscriber) {
        this.bus = bus;
        this.subscriber = subscriber;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (!bus.isRegistered(subscriber)) {
            bus.registerSticky(subscriber);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
