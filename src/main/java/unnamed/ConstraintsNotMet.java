/*
 * Immutable result carrying one int reason, which alone decides equality, hashing and the text
 * form.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintResult {
    public final int reason;

    public ConstraintsNotMet(int n) {
        this.reason = n;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConstraintsNotMet)) {
            return false;
        }
        object = (ConstraintsNotMet)object;
        // Two instances are equal when their reasons match, whatever object each is.
        return this.reason == ((ConstraintsNotMet)object).reason;
    }

    public final int hashCode() {
        // Uses only reason, like equals, so equal results hash alike.
        return Integer.hashCode(this.reason);
    }

    public final String toString() {
        // Appends the reason and a closing parenthesis to the prefix.
        return StringUtils2.appendClosing(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
