package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        // Constructed only for the side effects of its construction.
        new Placeholder(0);
        // Shared zero-length array. It has no elements, so it cannot be altered through this
        // reference.
        EMPTY_INTS = new int[0];
    }
}
