package unnamed;

public final class Placeholder {
    public Placeholder() {
    }

    /** The form EmptyArrays' class initializer makes; the value names no variant and is not kept. */
    public Placeholder(int kind) {
    }
}
