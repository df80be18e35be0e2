package unnamed;

/**
 * Values a report takes when its caller gives none: noCause for a report without a throwable.
 */
public final class ReportDefaults {
    public static final Throwable noCause = null;

    private ReportDefaults() {
    }
}
