package unnamed;

/** An ordered chain of layout and drawing elements applied to a UI node; then() appends. */
public interface ElementModifier {

    /** This modifier followed by other; the empty modifier adds nothing. */
    default ElementModifier then(ElementModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new Chain(this, other);
    }

    /** Two modifiers, outer applied before inner. */
    final class Chain implements ElementModifier {
        public final ElementModifier outer;
        public final ElementModifier inner;

        public Chain(ElementModifier outer, ElementModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public String toString() {
            return "[" + outer + ", " + inner + "]";
        }
    }
}
