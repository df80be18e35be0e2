/*
 * Declares no members of its own and only extends Provider2.
 */
package unnamed;

public interface ObservableMarker extends Provider2 {
}
