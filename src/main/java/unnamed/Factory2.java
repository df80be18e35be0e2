package unnamed;

/** Creates a supplier object (TaggedHolder kinds 12 and default). */
public interface Factory2 {
    Object createSupplier();
}
