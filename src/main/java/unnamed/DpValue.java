package unnamed;

/** An animation vector of one float component. */
public final class DpValue {
    public float v1;

    public DpValue(float v1) {
        this.v1 = v1;
    }
}
