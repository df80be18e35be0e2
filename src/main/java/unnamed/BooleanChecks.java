package unnamed;

/**
 * Null-safe equality: two nulls are equal, a null and a value are not, two values compare with equals.
 */
public final class BooleanChecks {
    /** The converter of float values to one-component animation vectors. */
    public static final AnimVector.Converter FLOAT_TYPE = AnimVector.FLOAT;

    private BooleanChecks() {
    }

    /**
     * A widget provider's own broadcast about one of its widgets: an action other than the
     * platform's widget broadcasts (which the provider's base class has handled) that names a
     * widget id hands that id to onAction. Any other intent does nothing.
     */
    public static void handleAction(android.content.Intent intent, UnaryFunction onAction) {
        String action = intent.getAction();
        int widgetId = intent.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID,
                android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID);
        if (action != null && !action.startsWith("android.appwidget.action.")
                && widgetId != android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID) {
            onAction.invoke(widgetId);
        }
    }

    /** handleAction under the name the group widget's provider calls. */
    public static void dispatchIntent(android.content.Intent intent, UnaryFunction onAction) {
        handleAction(intent, onAction);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean areSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return areEqual(first, second);
    }
}
