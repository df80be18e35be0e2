package unnamed;

/**
 * Takes one value (CompositeInvoker's kind 4 hands each value to its target).
 */
public interface ValueConsumer {
    void accept(Object value);
}
