/*
 * Marker interface adding nothing beyond what Content declares.
 */
package unnamed;

public interface TrackedEventListener extends Content {
}
