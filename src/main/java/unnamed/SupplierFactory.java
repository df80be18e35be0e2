package unnamed;

/** Creates a supplier object (TaggedHolder kinds 12 and default). */
public interface SupplierFactory {
    Object createSupplier();
}
