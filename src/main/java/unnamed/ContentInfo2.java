package unnamed;

/**
 * Content handed to a view (clip, source, flags), read through its source.
 */
public final class ContentInfo2 {
    public final ContentSource contentSource;

    public ContentInfo2(ContentSource contentSource) {
        this.contentSource = contentSource;
    }

    @Override
    public String toString() {
        return this.contentSource.toString();
    }
}
