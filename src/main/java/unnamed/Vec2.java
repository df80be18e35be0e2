package unnamed;

/** An animation vector of 2 float components. */
public final class Vec2 {
    public float v1;
    public float v2;

    public Vec2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
