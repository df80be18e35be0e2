package unnamed;

/** A stop on a slider, at a value. */
public final class SliderStop {
    public final float value;

    public SliderStop(float value) {
        this.value = value;
    }
}
