package unnamed;

/** Base of the option sets; keeps the options it was made from (null for none). */
public abstract class OptionsBase {
    public final Object source;

    protected OptionsBase(Object source) {
        this.source = source;
    }
}
