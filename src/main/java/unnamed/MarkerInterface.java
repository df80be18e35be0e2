/*
 * Declares no members of its own and only extends BaseMarker2.
 */
package unnamed;

public interface MarkerInterface extends BaseMarker2 {
}
