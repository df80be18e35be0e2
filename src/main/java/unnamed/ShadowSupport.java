/*
 * Shadow and border helpers for a composable surface. resolveShadowColor tints a color by
 * elevation when it matches the configured shadow color and shadows are enabled.
 * applyShadowModifier chains a blur, a border and the shadow color onto a source, then clips it to
 * the shape. drawShadow fills defaulted arguments from a bit mask, provides content color and the
 * inherited elevation as locals under defaultStyle, and composes a ShadowContent.
 */
package unnamed;

public abstract class  ShadowSupport {
    public static final ActionFactory defaultStyle;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 13);
        defaultStyle = new ActionFactory(factory, (byte) 0);
    }

    public static final long resolveShadowColor(long color, float elevation, ComposerScope scope) {
        ShadowConfig config = ((ShadowConfigHolder) scope.getLocal(ColorLocals.colorKey)).config;
        boolean enabled = (boolean) scope.getLocal(ShadowLocals.enabledKey);
        long configColor = config.color;
        if (ColorCompare.colorsMatch(color, configColor) && enabled) {
            // Near-zero elevation returns the configured color untouched.
            if (FloatValue.equalsApprox(elevation, 0.0F)) {
                return configColor;
            }

            // Grows with the log of elevation; e.g. elevation 1 gives (ln 2 × 4.5 + 2) / 100 ≈
            // 0.0512.
            float scale = ((float) Math.log((double) (elevation + 1.0F)) * 4.5F + 2.0F) / 100.0F;
            color = ColorFactory.applyAlpha(PackedRect.scaleOf(scale, config.radiusScale), configColor);
        }

        return color;
    }

    public static final Source applyShadowModifier(
        Source source,
        Shape shape,
        long shadowColor,
        BorderHolder border,
        float elevation
    ) {
        Source shadowSrc = ShadowDefaults.emptySource;
        // Blur is added only for positive elevation; zero or less keeps the empty source.
        if (elevation > 0.0F) {
            shadowSrc = BlurFactory.createBlur(shadowSrc, 0.0F, elevation, shape, false, 1042399);
        }
        source = source.combine(shadowSrc);

        Source borderSrc = ShadowDefaults.emptySource;
        // A null border adds only the empty source.
        if (border != null) {
            FixedSeed fixedSeed = border.stroke;
            borderSrc = new ShaderBrush(1.0F, fixedSeed, shape);
        }
        source = LocalReader.withShadowSource(source.combine(borderSrc), shadowColor, shape);
        // Clipping comes last, after the blur, border and shadow color have been chained.
        source = Base642.clipToShape(source, shape);
        return source;
    }

    public static final void drawShadow(
        Source spec, Shape shape,
        long color, long contentColor, float elevation,
        BorderHolder border,
        ComposeKey content,
        ComposerScope scope,
        int mask, int defaultsMask
    ) {
        // 按掩码位使用默认参数
        if ((defaultsMask & 2) != 0) shape = ArchivalSupport.defaultShape;
        // Bit 8 derives contentColor from color; e.g. defaultsMask 42 (2+8+32) defaults shape,
        // contentColor and elevation but keeps the border.
        if ((defaultsMask & 8) != 0) contentColor = ShadowLocals.resolveDefaultColor(color, scope);
        if ((defaultsMask & 32) != 0) elevation = 0.0F;
        if ((defaultsMask & 64) != 0) border = null;

        PackageSizeCache[] locals = new PackageSizeCache[2];
        ActionFactory defaultStyle = ShadowSupport.defaultStyle;
        // Adding 0 leaves the inherited value; this value, not the elevation argument, is provided
        // to children and passed to ShadowContent as its fourth argument.
        float totalElevation = 0.0F + ((FloatValue) scope.getLocal(defaultStyle)).value;
        locals[0] = LocalProviders.providers.provide(new PackedRect(contentColor));
        locals[1] = defaultStyle.provide(new FloatValue(totalElevation));

        ShadowContent shadowContent =
            new ShadowContent(spec, shape, color, totalElevation, border, elevation, content);
        LayoutFactory layout = ComposeCache.rememberComposable(421772006, shadowContent, scope);
        LocalsProvider.provideLocals(locals, layout, scope, 48);
    }
}
