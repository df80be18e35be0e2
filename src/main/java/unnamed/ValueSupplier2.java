/*
 * Single-method interface through which callers obtain a ConfigSource.
 */
package unnamed;

public interface ValueSupplier2 {
    ConfigSource getSource();
}
