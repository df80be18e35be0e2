package unnamed;

/** Which font styles may be synthesised when the font lacks them. */
public final class SynthesisValue {
    public final int value;

    public SynthesisValue(int value) {
        this.value = value;
    }
}
