/*
 * One-method contract for objects that can be destroyed.
 */
package unnamed;

public interface Destroyable {
    void destroy();
}
