package unnamed;

/** The compact app row of AppItemHelper: one size line. */
public final class SimpleItemHolder extends ItemViewHolder2 {
    public SimpleItemHolder(boolean isSimple) {
        super(isSimple);
    }
}
