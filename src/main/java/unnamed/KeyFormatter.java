package unnamed;

/**
 * Preference keys of one home-screen widget, and closing a resource after a block.
 */
public final class KeyFormatter {
    private KeyFormatter() {
    }

    /** The key of the widget's setting: the setting's name, then the widget id. */
    public static String widgetKey(int appWidgetId, String name) {
        return name + "_" + appWidgetId;
    }

    /**
     * Closes the resource after a block. With no failure a close error propagates; after a failure the
     * close error is added to it as suppressed.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
