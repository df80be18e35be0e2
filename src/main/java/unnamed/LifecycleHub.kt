package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide event hubs view models register their listeners on (and must unregister from when
 * cleared): fire tells every listener registered at that moment.
 */
object LifecycleHub {
    @JvmField val foreground = EventHub()
    @JvmField val screen = EventHub()
    @JvmField val connectivity = EventHub()
}

class EventHub {
    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun register(listener: Runnable) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: Runnable) {
        listeners.remove(listener)
    }

    fun fire() {
        for (listener in listeners) listener.run()
    }
}
