package unnamed;

public abstract class SpringPresets {
    public static final UiModifier springSpec;

    static {
        ModifierBlock boundsConfig = new ModifierBlock((byte) 1);
        EmptyModifier dragState = EmptyModifier.INSTANCE;

        AppUiUtils.paddingHorizontalVertical(
                SemanticsModifiers.apply(ModifierChains.chain(dragState, boundsConfig), true, new SemanticsBlock((byte) 3)),
                10.0f, 0.0f, 2);

        springSpec = AppUiUtils.paddingHorizontalVertical(
                SemanticsModifiers.apply(ModifierChains.chain(dragState, new ModifierBlock((byte) 2)), true, new SemanticsBlock((byte) 4)),
                0.0f, 10.0f, 1);
    }
}
