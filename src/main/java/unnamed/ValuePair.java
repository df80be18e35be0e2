package unnamed;

public final class ValuePair {
    /**
     * Both fields are final and are set once at construction.
     */
    public final PairKey first;
    public final PairValue second;

    public ValuePair(PairKey first, PairValue second) {
        this.first = first;
        this.second = second;
    }
}
