package unnamed;

public final class ColorValue extends BaseValue {
     public final int value;

    public ColorValue(int rgbaCode) {
        this.value = rgbaCode;
    }

    // Default is opaque yellow (0xFFFFFF00)
    public ColorValue() {
        // -256 is 0xFFFFFF00 as a signed int.
        this(-256);
    }
}
