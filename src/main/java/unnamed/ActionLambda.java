/*
 * Holds the arguments for one preference row and, when invoked with a composer and an Integer,
 * renders that row by passing all of them to AppUiUtils.PreferenceRow. It then returns
 * gof.INSTANCE.
 */
package unnamed;

public final class ActionLambda implements BinaryFunction {
    public final String name;
    public final boolean showIcon;
    public final String subtitle;
    public final boolean enabled;
    public final ClickHandler onClick;
    public final hfr shape;
    public final hs colors;
    public final hfg style;
    /**
     * The int given to the constructor is narrowed to short, so 70000 would be stored as 4464.
     */
    public final short maxLines;

    public ActionLambda(String str, boolean z, String str2, boolean z2, ClickHandler clickHandler, hfr shape, hs colors, hfg style, int i, int i1) {
        this.name = str;
        this.showIcon = z;
        this.subtitle = str2;
        this.enabled = z2;
        this.onClick = clickHandler;
        this.shape = shape;
        this.colors = colors;
        this.style = style;
        this.maxLines = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        ((Integer) obj2).intValue();
        int i = Flags.computeChanged(1);
        AppUiUtils.PreferenceRow(this.name, this.showIcon, this.subtitle, this.enabled, this.onClick, this.shape, this.colors, this.style, this.maxLines, composer, i);
        return gof.INSTANCE;
    }
}
