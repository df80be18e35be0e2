package unnamed;

/** The modifier with no elements: the start of every chain. */
public final class EmptyModifier implements ElementModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public ElementModifier then(ElementModifier other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
