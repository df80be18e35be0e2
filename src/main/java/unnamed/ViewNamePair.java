package unnamed;

/**
 * A pair of two values, as androidx's Pair: a shared view with its transition name, or two sizes
 * of a package.
 */
public class ViewNamePair<F, S> extends androidx.core.util.Pair<F, S> {
    public ViewNamePair(F first, S second) {
        super(first, second);
    }
}
