/*
 * Joins two Modifier2 values into one, always visiting outer before inner. anyMatch and matchesAll
 * short-circuit after outer. fold passes outer's result into inner as the accumulator, so
 * fold(acc) equals inner.fold(outer.fold(acc)). toString folds from an empty string with a
 * dispatching function and wraps the result in brackets.
 */
package unnamed;

public final class CombinedFilter implements Modifier2 {
    public final Modifier2 inner;
    public final Modifier2 outer;

    public CombinedFilter(Modifier2 modifier2, Modifier2 modifier22) {
        this.outer = modifier2;
        this.inner = modifier22;
    }

    @Override
    public final boolean anyMatch(UnaryFunction function1) {
        return this.outer.anyMatch(function1) || this.inner.anyMatch(function1);
    }

    @Override
    public final Object fold(Object obj, FoldOperation foldOperation) {
        return this.inner.fold(this.outer.fold(obj, foldOperation), foldOperation);
    }

    @Override
    public final boolean matchesAll(ElementPredicate predicate) {
        return this.outer.matchesAll(predicate) && this.inner.matchesAll(predicate);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof CombinedFilter)) {
            return false;
        }
        CombinedFilter combinedFilter = (CombinedFilter) other;
        // Order matters: swapping outer and inner gives an unequal CombinedFilter even with the
        // same two parts.
        return this.outer.equals(combinedFilter.outer) && CommonUtils.equalsNullSafe(this.inner, combinedFilter.inner);
    }

    public final int hashCode() {
        return this.inner.hashCode() * 31 + this.outer.hashCode();
    }

    public final String toString() {
        return "[" + ((String) fold("", new DispatchingFunction(6, (byte) 0))) + "]";
    }
}
