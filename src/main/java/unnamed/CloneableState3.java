/*
 * Shallow-copies the object through Object.clone, then gives the copy the result of state.clone()
 * in place of the reference it shares with the original.
 */
package unnamed;

public final class CloneableState3 implements Cloneable {
    public SparseMap state;

    @Override
    public final Object clone() {
        CloneableState3 copy = null;
        try {
            copy = (CloneableState3) super.clone();
            copy.state = state.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return copy;
        }
    }
}
