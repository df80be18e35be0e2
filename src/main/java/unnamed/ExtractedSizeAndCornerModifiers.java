package unnamed;

// Modifiers split into the size and corner ones and all the others.
public final class ExtractedSizeAndCornerModifiers {

    public final Modifier2 sizeAndCornerModifiers;
    public final Modifier2 nonSizeOrCornerModifiers;

    public ExtractedSizeAndCornerModifiers(Modifier2 nonSizeOrCornerModifiers, int i) {
        this(EmptyModifier.INSTANCE, (i & 2) != 0 ? EmptyModifier.INSTANCE : nonSizeOrCornerModifiers);
    }

    public ExtractedSizeAndCornerModifiers(Modifier2 sizeAndCornerModifiers, Modifier2 nonSizeOrCornerModifiers) {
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
        if (!CommonUtils.equalsNullSafe(this.sizeAndCornerModifiers, extractedSizeAndCornerModifiers.sizeAndCornerModifiers)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.nonSizeOrCornerModifiers, extractedSizeAndCornerModifiers.nonSizeOrCornerModifiers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.nonSizeOrCornerModifiers.hashCode() + this.sizeAndCornerModifiers.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ExtractedSizeAndCornerModifiers(sizeAndCornerModifiers=" + this.sizeAndCornerModifiers + ", nonSizeOrCornerModifiers=" + this.nonSizeOrCornerModifiers + ')';
    }
}
