package unnamed;

/**
 * Content handed to a view (clip, source, flags), read through its source.
 */
public final class ContentInfoCompat {
    public final ContentSource contentSource;

    public ContentInfoCompat(ContentSource contentSource) {
        this.contentSource = contentSource;
    }

    @Override
    public String toString() {
        return this.contentSource.toString();
    }
}
