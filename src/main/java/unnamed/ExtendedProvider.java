/*
 * Marker interface that extends Content and adds no members.
 */
package unnamed;

public interface ExtendedProvider extends Content {
}
