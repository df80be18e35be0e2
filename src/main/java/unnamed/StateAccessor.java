/*
 * Reads the PackageSizeLoader key and stores a value against a given loader.
 */
package unnamed;

public interface StateAccessor {
    public PackageSizeLoader getKey();
    public void putValue(PackageSizeLoader packageSizeLoader, Object obj);
}
