/*
 * Abstract base type that implements Describable and adds no members of its own.
 */
package unnamed;

public abstract class BaseMarker implements Describable {

}
