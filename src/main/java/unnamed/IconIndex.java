package unnamed;

/** The index of an icon, as set on a LabeledIconNode. */
public final class IconIndex {
    public final int value;

    public IconIndex(int value) {
        this.value = value;
    }
}
