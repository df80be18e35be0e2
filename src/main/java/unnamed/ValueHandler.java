package unnamed;

/** Hears of a value once its supplier is ready (LazyValue.observe). */
public interface ValueHandler {
    void deliver(Object supplier);
}
