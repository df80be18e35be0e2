package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Makes the platform's content builders.
 */
public final class ContentInfoBuilders {
    private ContentInfoBuilders() {
    }

    /** A platform builder for the clip coming from the given source. */
    public static ContentInfo.Builder create(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
