package unnamed;

/** The shared size modifiers of the step screens. */
public final class Styles {
    /** Fills the whole available size. */
    public static final ElementModifier DEFAULT = new BodyModifier(BodyModifier.FILL_SIZE, 1.0f);

    /** Fills the available width. */
    public static final BodyModifier BODY = new BodyModifier(BodyModifier.FILL_WIDTH, 1.0f);

    /** modifier followed by a fixed size of size dp on both axes. */
    public static ElementModifier sized(ElementModifier modifier, float size) {
        return modifier.then(new BodyModifier(BodyModifier.SIZE, size));
    }

    private Styles() {
    }
}
