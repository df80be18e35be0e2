package unnamed;

/** The modifier element that gives a widget node its click action. */
public final class ModifierNode {
    public final DensityProvider density;

    public ModifierNode(DensityProvider density) {
        this.density = density;
    }
}
