/*
 * Declares an interface that adds nothing beyond BaseInterface.
 */
package unnamed;

public interface ManagedInterface extends BaseInterface {
}
