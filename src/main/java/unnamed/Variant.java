package unnamed;

/**
 * A named variant with a fixed ordinal, e.g. new Variant("PhoneskyVerificationUtils", 7); its
 * users compare and switch on the ordinal.
 */
public final class Variant {
    public final String name;
    public final int ordinal;

    public Variant(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final int ordinal() {
        return this.ordinal;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
