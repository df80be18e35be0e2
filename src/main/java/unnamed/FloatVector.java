package unnamed;

/** An animation vector of one float component. */
public final class FloatVector extends AnimVector {
    public float value;

    public FloatVector(float value) {
        this.value = value;
    }

    @Override
    public float get(int index) {
        return index == 0 ? value : 0.0f;
    }

    @Override
    public void set(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public AnimVector newVector() {
        return new FloatVector(0.0f);
    }

    @Override
    public String toString() {
        return "FloatVector: " + value;
    }
}
