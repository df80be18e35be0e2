/*
 * Immutable value of a text field: the text, a selection packed into a long, and an optional
 * composition range. Every constructor and copy goes through the main constructor, which passes
 * the selection and any composition through AlertBuilder.coerceSelection with this text's length.
 * equals and hashCode cover all three fields.
 */
package unnamed;

public final class TextFieldValue {
    public final wq composition;
    public final long selection;
    public final iiu text;

    /**
     * Bit 1 of i replaces str with an empty string and bit 2 replaces j with wq.Zero; composition
     * starts null. For example, i = 2 keeps str but uses wq.Zero, and i = 3 ignores both
     * arguments.
     */
    public TextFieldValue(long j, String str, int i) {
        this(new iiu((i & 1) != 0 ? "" : str), (i & 2) != 0 ? wq.Zero : j, null);
    }

    public TextFieldValue(iiu annotatedString, long j, wq textRange) {
        this.text = annotatedString;
        this.selection = AlertBuilder.coerceSelection(annotatedString.text.length(), j);
        // A non-null composition is rebuilt from its coerced packed value rather than kept as
        // given; null stays null.
        this.composition = textRange != null ? new wq(AlertBuilder.coerceSelection(annotatedString.text.length(), textRange.packed)) : null;
    }

    /**
     * Bit 1 keeps the old text, bit 2 the old selection and bit 4 the old composition. Without bit
     * 4 the composition becomes null, since no new one is taken. For example, i = 5 keeps the text
     * and composition but uses j as the selection, which is then coerced again.
     */
    public static TextFieldValue copy(TextFieldValue textFieldValue, iiu annotatedString, long j, int i) {
        iiu annotatedString2 = (i & 1) != 0 ? textFieldValue.text : annotatedString;
        long j2 = (i & 2) != 0 ? textFieldValue.selection : j;
        wq textRange = (i & 4) != 0 ? textFieldValue.composition : null;
        // Throws NullPointerException for a null textFieldValue, even when the flags skipped every
        // field read.
        textFieldValue.getClass();
        return new TextFieldValue(annotatedString2, j2, textRange);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        // The selection is compared with wq.equalsRange, while the composition and text are
        // compared with v70.areEqual.
        return wq.equalsRange(this.selection, textFieldValue.selection) && v70.areEqual(this.composition, textFieldValue.composition) && v70.areEqual(this.text, textFieldValue.text);
    }

    public final int hashCode() {
        int i = this.text.hashCode() * 31;
        int zeroHash = wq.ZERO_HASH;
        // Mixes the text hash, already multiplied by 31, with the selection, then adds the
        // composition's packed hash, or 0 when there is none.
        int m = HashMixer.mix(i, this.selection, 31);
        wq textRange = this.composition;
        return m + (textRange != null ? Long.hashCode(textRange.packed) : 0);
    }

    public final String toString() {
        return "TextFieldValue(text='" + ((Object) this.text) + "', selection=" + ((Object) wq.stringOf(this.selection)) + ", composition=" + this.composition + ')';
    }
}
