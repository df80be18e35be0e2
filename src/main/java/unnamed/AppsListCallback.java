/*
 * Marker interface that adds no members of its own to ServiceContract.
 */
package unnamed;

public interface AppsListCallback extends ServiceContract {
}
