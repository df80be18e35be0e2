package unnamed;

/**
 * A result with a rank; a lower rank is a better result.
 */
public abstract class RankedResult {
    public final int rank;

    public RankedResult(int rank) {
        this.rank = rank;
    }
}
