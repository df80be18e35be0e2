package unnamed;

/** The key of one value in a preferences DataStore file; keys with the same name are equal. */
public final class DataStoreKey {
    public final String name;

    public DataStoreKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataStoreKey && name.equals(((DataStoreKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
