package unnamed;

/** The corner-radius element of a widget-node modifier (kept with the size elements when a node is split). */
public final class FlagPrefs extends ModifierFactory.Element {
    public final SizeValue radius;

    public FlagPrefs(SizeValue radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "CornerRadiusModifier(radius=" + radius + ')';
    }
}
