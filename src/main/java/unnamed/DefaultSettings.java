package unnamed;

/**
 * Default layout settings and a helper that remembers a saved state.
 */
public abstract class DefaultSettings {

    public static final LayoutSettings DEFAULT_SETTINGS = new LayoutSettings(
            null, 0, false, 0f, new DefaultOptions(), 0f, false, StyleFactory.create(StyleKeys.DEFAULT),
            Preconditions.defaultValue(), PackedValues.pack(0, 0, 0, 0, 15),
            0, null, null, Placement.DEFAULT,
            0, 0, 0, Axis.Vertical, 0, 0
        );

    /**
     * Remembers a saved {@link IntRange}, creating it again when its inputs change.
     * @return the remembered {@link IntRange}
     */
    public static final IntRange rememberDefaultState(ComposerScope composer) {
        // An empty key array means the saved value is not keyed on any input.
        Object[] keys = new Object[0];
        TypeNames cls = IntRange.SAVER;
        boolean changed = composer.changed(0)
                | composer.changed(0);
        Object obj = composer.rememberedValue();
        // A holder is built when a change is reported or nothing is remembered yet. It is stored
        // so later compositions reuse it.
        if (changed || obj == SlotMarker.EMPTY) {
            obj = new ProgressHolder((byte) 26);
            composer.updateRememberedValue(obj);
        }
        return (IntRange)AppRepository.rememberSaved(keys, cls, (ClickHandler)obj, composer, 0);
    }
}
