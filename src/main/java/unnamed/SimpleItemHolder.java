package unnamed;

/** The compact app row of AppItemHelper: one size line. */
public final class SimpleItemHolder extends AppItemRowHolder {
    public SimpleItemHolder(boolean isSimple) {
        super(isSimple);
    }
}
