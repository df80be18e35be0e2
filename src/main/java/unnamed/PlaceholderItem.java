/*
 * Adds nothing to MatrixHolder; it is only a distinct type.
 */
package unnamed;

public final class PlaceholderItem extends MatrixHolder {
}
