package unnamed;

/**
 * Combines two values packed as float bits into one packed result.
 */
public interface ScaleComputer {
    long divideAsFloatBits(long left, long right);
}
