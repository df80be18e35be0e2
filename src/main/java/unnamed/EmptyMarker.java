/*
 * A memberless implementation of GenericMarker, carrying no state.
 */
package unnamed;

public final class EmptyMarker implements GenericMarker {
}
