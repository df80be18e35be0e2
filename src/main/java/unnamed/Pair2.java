/*
 * Immutable two-value tuple with value equality: two pairs are equal when each component is equal
 * or both are null, and the hash is built to agree with that.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Pair2<A, B> implements Serializable {
    public final A first;

    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        // A Pair2 of any type arguments passes, since only the components are compared.
        if (!(object instanceof Pair2))
            return false;
        Pair2 other = (Pair2) object;
        if (!Objects.equals(first, other.first))
            return false;
        return Objects.equals(second, other.second);
    }

    /**
     * Computes 31 * hash(first) + hash(second), with 0 for a null component. Example: first null
     * and second hashing to 5 gives 5, while the swapped pair gives 155.
     */
    @Override
    public final int hashCode() {
        Object object = first;
        int i1 = 0;
        int i2;
        if (object == null) {
            i2 = 0;
        } else {
            i2 = object.hashCode();
        }
        i2 = i2 * 31;
        object = second;
        if (object != null)
            i1 = object.hashCode();
        return i2 + i1;
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
