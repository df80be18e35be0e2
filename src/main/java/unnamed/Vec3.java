package unnamed;

/** An animation vector of 3 float components. */
public final class Vec3 {
    public float v1;
    public float v2;
    public float v3;

    public Vec3(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }
}
