package unnamed;

/**
 * The sort mode of the app-group window: the position of the sort spinner (its labels are
 * AppPrefs.getSortLabels), shared through sortModeValue so that the window and its list follow
 * each change. It starts at 0, the first sort label.
 */
public final class GroupSettings {
    public static final ObservableValue<Integer> sortModeValue = new ObservableValue<>(0);

    private GroupSettings() {
    }

    public static int getSortMode() {
        final Integer mode = sortModeValue.getValue();
        return mode != null ? mode : 0;
    }

    /** Publishes a new mode; an unchanged one is not published again. */
    public static void setSortMode(int mode) {
        if (getSortMode() != mode) {
            sortModeValue.setValue(mode);
        }
    }
}
