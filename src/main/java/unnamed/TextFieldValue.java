/*
 * Holds text with a selection and an optional composition range, both coerced against the text
 * length when built. The copy method and the string constructor use bit masks to choose which
 * values are kept.
 */
package unnamed;

public final class TextFieldValue {
    public final TextRange composition;
    public final long selection;
    public final AnnotatedString text;

    /**
     * Bit 1 of i replaces str with an empty string, and bit 2 replaces j with TextRange.Zero. Composition
     * is always null here.
     */
    public TextFieldValue(long j, String str, int i) {
        this(new AnnotatedString((i & 1) != 0 ? "" : str), (i & 2) != 0 ? TextRange.Zero : j, null);
    }

    public TextFieldValue(AnnotatedString annotatedString, long j, TextRange textRange) {
        this.text = annotatedString;
        this.selection = AlertBuilder.coerceSelection(annotatedString.text.length(), j);
        this.composition = textRange != null ? new TextRange(AlertBuilder.coerceSelection(annotatedString.text.length(), textRange.packed)) : null;
    }

    /**
     * Bit 1 keeps the old text, bit 2 the old selection and bit 4 the old composition. No
     * composition can be passed in, so a clear bit 4 drops it: copy(v, s, 0L, 1) keeps v's text,
     * sets selection 0 and gives a null composition.
     */
    public static TextFieldValue copy(TextFieldValue textFieldValue, AnnotatedString annotatedString, long j, int i) {
        AnnotatedString annotatedString2 = (i & 1) != 0 ? textFieldValue.text : annotatedString;
        long j2 = (i & 2) != 0 ? textFieldValue.selection : j;
        TextRange textRange = (i & 4) != 0 ? textFieldValue.composition : null;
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
        // Selection is compared through TextRange.equalsRange on the packed long, while
        // composition and text are compared as objects.
        return TextRange.equalsRange(this.selection, textFieldValue.selection) && BooleanChecks.areEqual(this.composition, textFieldValue.composition) && BooleanChecks.areEqual(this.text, textFieldValue.text);
    }

    public final int hashCode() {
        // Text hash times 31 is mixed with the selection, and the composition's packed hash is
        // added, or 0 when it is null.
        int i = this.text.hashCode() * 31;
        int zeroHash = TextRange.ZERO_HASH;
        int m = HashUtils.mixLong(i, this.selection, 31);
        TextRange textRange = this.composition;
        return m + (textRange != null ? Long.hashCode(textRange.packed) : 0);
    }

    public final String toString() {
        return "TextFieldValue(text='" + ((Object) this.text) + "', selection=" + ((Object) TextRange.stringOf(this.selection)) + ", composition=" + this.composition + ')';
    }
}
