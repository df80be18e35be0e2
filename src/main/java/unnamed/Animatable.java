package unnamed;

/**
 * A value that can be animated: its current value, the converter between the value and animation
 * vectors, and the threshold below which it counts as arrived.
 */
public final class Animatable {
    public Object value;
    public final VectorConverter typeConverter;
    public final Object visibilityThreshold;
    public final String label;

    /** defaults is the mask of arguments left at their default; 8 is the label, always the default here. */
    public Animatable(Object initialValue, VectorConverter typeConverter, Object visibilityThreshold, int defaults) {
        this.value = initialValue;
        this.typeConverter = typeConverter;
        this.visibilityThreshold = visibilityThreshold;
        this.label = "Animatable";
    }
}
