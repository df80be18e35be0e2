/*
 * Wraps either a builder made by ContentInfoBuilders.create (kind 0) or a platform ContentInfo
 * (kind 1) in one Object field. The builder methods cast info to ContentInfo.Builder and the
 * readers cast it to ContentInfo. Each therefore works only on its matching kind and throws
 * ClassCastException on the other. build returns a kind-1 wrapper inside a ContentInfoCompat.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoImpl implements ContentBuilder, ContentSource {
    // Attribute name
    public final int kind;
    public final Object info;

    public ContentInfoImpl(ClipData clipdata, int i) {
        kind = 0;
        info = ContentInfoBuilders.create(clipdata, i);
    }

    public ContentInfoImpl(ContentInfo contentinfo) {
        kind = 1;
        info = contentinfo;
    }

    @Override
    public final ContentInfoCompat build() {
        return new ContentInfoCompat(new ContentInfoImpl(((ContentInfo.Builder)info).build()));
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ((ContentInfo.Builder)info).setExtras(bundle);
    }

    @Override
    public final String toString() {
        // Only kind 1 prints its ContentInfo; kind 0 falls back to the default Object form.
        switch(kind) {
            default:
                return super.toString();

            case 1: // '\001'
                break;
        }
        return (new StringBuilder("ContentInfoCompat{")).append((ContentInfo)info).append("}").toString();
    }

    @Override
    public final void setFlags2(int i) {
        ((ContentInfo.Builder)info).setFlags(i);
    }

    /**
     * Returns the ContentInfo's source, while getSource2 below returns its flags.
     */
    @Override
    public final int getFlags2() {
        return ((ContentInfo)info).getSource();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo)info;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo)info).getFlags();
    }

    @Override
    public final void setLinkUri2(Uri uri) {
        ((ContentInfo.Builder)info).setLinkUri(uri);
    }

    @Override
    public final ClipData getClipData() {
        return ((ContentInfo)info).getClip();
    }
}
