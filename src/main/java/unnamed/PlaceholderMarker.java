/*
 * An empty Markable implementation that declares no fields or methods of its own.
 */
package unnamed;

public final class PlaceholderMarker implements Markable {
}
