/*
 * Declares accessors for a content payload: its ContentInfo, two int values and its ClipData.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {
    ContentInfo getContentInfo();

    int getFlags2();

    int getSource2();

    ClipData getClipData();
}
