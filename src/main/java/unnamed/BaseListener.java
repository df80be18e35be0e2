/*
 * Listener interface that adds no methods to Marker.
 */
package unnamed;

public interface BaseListener extends Marker {
}
