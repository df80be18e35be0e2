/*
 * Identity element for Modifier2 chains: folding returns the initial value, then returns the other
 * modifier unchanged, any is false and all is true because it holds no elements.
 */
package unnamed;

/**
 * The empty modifier.
 */
public final class NoOpModifier implements Modifier2 {

    public static final NoOpModifier instance = new NoOpModifier();

    @Override
    public String toString() {
        return "Modifier";
    }

    @Override
    public Object foldIn(Object r, FoldOperation operation) {
        return r;
    }

    @Override
    public Modifier2 then(Modifier2 modifier2) {
        return modifier2;
    }

    @Override
    public boolean any(AnyPredicate predicate) {
        return false;
    }

    @Override
    public boolean all(AllPredicate predicate) {
        return true;
    }
}
