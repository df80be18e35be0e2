package unnamed;

/** A policy deciding whether two state values count as equal. */
public interface EquivalencePolicy extends PairMatcher {
}
