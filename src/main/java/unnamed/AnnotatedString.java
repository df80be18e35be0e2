package unnamed;

/** A text value of an editable field. */
public final class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedString && ((AnnotatedString) other).text.equals(this.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
