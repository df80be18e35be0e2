/*
 * Declares an annotation without members, so it can serve only as a marker.
 */
package unnamed;

public @interface MarkerAnnotation {
}
