package unnamed;

/**
 * Copies a SizeStore into two parallel arrays (names[i] has the size values[i]) for the saved
 * state of the clear-cache window.
 */
public final class SizeArrayFiller implements SizeStore.Visitor {
    public final String[] names;
    public final long[] values;
    public int index;

    public SizeArrayFiller(String[] names, long[] values) {
        this.names = names;
        this.values = values;
    }

    @Override
    public void visit(String packageName, long size) {
        names[index] = packageName;
        values[index] = size;
        index++;
    }
}
