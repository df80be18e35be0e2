/*
 * Interface that adds no members to Content.
 */
package unnamed;

public interface ObserverContract extends Content {
}
