package unnamed;

/** The modifier element that draws the given visual effect behind its node. */
public final class GradientModifier implements ElementModifier {
    public final EffectSpec effect;

    public GradientModifier(EffectSpec effect) {
        this.effect = effect;
    }
}
