package unnamed;

/**
 * Positions along a closed path.
 */
public final class PathPositions {
    private PathPositions() {
    }

    /**
     * Brings a position into [0, length), counting around the path: 130 on a path of 100 is 30,
     * -20 is 80.
     */
    public static float wrap(float position, float length) {
        return position - length * (float) Math.floor(position / length);
    }
}
