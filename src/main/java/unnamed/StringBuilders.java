package unnamed;

/** A StringBuilder its users share as scratch space for building keys; each clears it before use. */
public final class StringBuilders {
    public static final StringBuilder shared = new StringBuilder();
}
