/*
 * Holds two modifier chains as a value pair whose equals, hashCode and toString compare and print
 * both fields. The int constructor always puts EmptyModifier in the size-and-corner slot. It also
 * replaces the other chain with EmptyModifier when bit 2 of the mask is set.
 */
package unnamed;

// Modifiers split into the size and corner ones and all the others.
public final class ExtractedSizeAndCornerModifiers {

    public final NodeModifier sizeAndCornerModifiers;
    public final NodeModifier nonSizeOrCornerModifiers;

    /**
     * With i = 2 both slots are EmptyModifier.INSTANCE; with i = 0 the given modifier is kept as
     * the non-size-or-corner part.
     */
    public ExtractedSizeAndCornerModifiers(NodeModifier nonSizeOrCornerModifiers, int i) {
        this(EmptyModifier.INSTANCE, (i & 2) != 0 ? EmptyModifier.INSTANCE : nonSizeOrCornerModifiers);
    }

    public ExtractedSizeAndCornerModifiers(NodeModifier sizeAndCornerModifiers, NodeModifier nonSizeOrCornerModifiers) {
        this.sizeAndCornerModifiers = sizeAndCornerModifiers;
        this.nonSizeOrCornerModifiers = nonSizeOrCornerModifiers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractedSizeAndCornerModifiers)) {
            return false;
        }
        ExtractedSizeAndCornerModifiers extractedSizeAndCornerModifiers = (ExtractedSizeAndCornerModifiers)obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sizeAndCornerModifiers, extractedSizeAndCornerModifiers.sizeAndCornerModifiers)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nonSizeOrCornerModifiers, extractedSizeAndCornerModifiers.nonSizeOrCornerModifiers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the size-and-corner hash plus the other hash, so swapping the two
        // fields changes the hash, just as it changes equals.
        return this.nonSizeOrCornerModifiers.hashCode() + this.sizeAndCornerModifiers.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ExtractedSizeAndCornerModifiers(sizeAndCornerModifiers=" + this.sizeAndCornerModifiers + ", nonSizeOrCornerModifiers=" + this.nonSizeOrCornerModifiers + ')';
    }
}
