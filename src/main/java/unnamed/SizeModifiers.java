package unnamed;

/** Size elements added to widget-node modifiers. */
public final class SizeModifiers {

    private SizeModifiers() {
    }

    /** modifier followed by a height that fills the parent's room. */
    public static NodeModifier fillHeight(NodeModifier modifier) {
        return modifier.then(new HeightValue(FillSize.INSTANCE));
    }

    /** modifier followed by a width that fills the parent's room. */
    public static NodeModifier fillWidth(NodeModifier modifier) {
        return modifier.then(new ModifierValue(FillSize.INSTANCE));
    }
}
