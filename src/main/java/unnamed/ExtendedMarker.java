/*
 * Marker interface that adds no members to Content.
 */
package unnamed;

public interface ExtendedMarker extends Content {
}
