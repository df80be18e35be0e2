/*
 * Adapts a platform ContentInfo to ContentInfoInterface by passing flags, clip and source straight
 * through to it. The wrapped instance can also be fetched as is, and toString shows it inside a
 * ContentInfoCompat label.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements ContentInfoInterface {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        // Calling getClass on a null argument throws a NullPointerException, so a wrapper can
        // never hold null.
        contentInfo.getClass();
        this.contentInfo = contentInfo;
    }

    @Override
    public final String toString() {
        return "ContentInfoCompat{" + contentInfo + "}";
    }

    @Override // unnamed.ContentInfoInterface
    public final int getFlags() {
        return contentInfo.getFlags();
    }

    @Override // unnamed.ContentInfoInterface
    public final ClipData getClip() {
        return contentInfo.getClip();
    }

    @Override // unnamed.ContentInfoInterface
    public final int getSource() {
        return contentInfo.getSource();
    }

    @Override // unnamed.ContentInfoInterface
    public final ContentInfo getContentInfo() {
        return contentInfo;
    }
}
