/*
 * Predicate over DocumentFile values that returns true when a file matches.
 */
package unnamed;

public interface ItemMatcher {
    boolean matches(DocumentFile f);
}
