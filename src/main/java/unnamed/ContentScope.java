package unnamed;

/** The receiver a labeled icon's content is composed in. */
public final class ContentScope {
    public static final ContentScope INSTANCE = new ContentScope();

    private ContentScope() {
    }
}
