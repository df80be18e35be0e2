package unnamed;

/** Holds a data store (the store a preferences migration writes into). */
public class DataStoreHolder {
}
