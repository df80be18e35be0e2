package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a piece of received content: its clip, source, flags and the platform object.
 */
public interface ContentInfoInterface {
    int getFlags();

    ClipData getClip();

    int getSource();

    ContentInfo getContentInfo();
}
