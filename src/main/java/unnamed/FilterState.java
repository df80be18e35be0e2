package unnamed;

/**
 * The app filter of the group editor: the position of its filter spinner (its labels are
 * AppPrefs.getMenuTitles), shared through changeFlow so that the window and its list follow each
 * change. It starts at 0, the first label.
 */
public final class FilterState {
    public static final ObservableValue<Integer> changeFlow = new ObservableValue<>(0);

    private FilterState() {
    }

    public static int getFilterIndex() {
        final Integer index = changeFlow.getValue();
        return index != null ? index : 0;
    }

    /** Publishes a new index; an unchanged one is not published again. */
    public static void setFilterIndex(int index) {
        if (getFilterIndex() != index) {
            changeFlow.setValue(index);
        }
    }
}
