/*
 * Predicate over two objects that reports whether the pair matches.
 */
package unnamed;

public interface PairMatcher {
    boolean matches(Object first, Object second);
}
