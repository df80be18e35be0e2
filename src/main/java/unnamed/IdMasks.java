package unnamed;

/**
 * The mask the windows XOR into their resource ids (`0x7f09074d ^ IdMasks.MASK`). The tree holds its
 * value nowhere, so it is 0.
 */
public final class IdMasks {
    public static int MASK = 0;

    private IdMasks() {
    }
}
