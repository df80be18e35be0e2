/*
 * Subtype of LayoutElement that declares no members of its own.
 */
package unnamed;

public interface LayoutMarker extends LayoutElement {
}
