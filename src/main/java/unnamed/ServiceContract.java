/*
 * Adds no members of its own to MapLike.
 */
package unnamed;

public interface ServiceContract extends MapLike {
}
