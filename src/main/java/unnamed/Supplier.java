/*
 * Supplies one Object on each call to get, which takes no arguments.
 */
package unnamed;

public interface Supplier {
    Object get();
}
