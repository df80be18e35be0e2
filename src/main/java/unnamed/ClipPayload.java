package unnamed;

import android.content.ClipData;

/** A clipboard entry: the platform ClipData it carries. */
public final class ClipPayload {
    public final ClipData clipData;

    public ClipPayload(ClipData clipData) {
        this.clipData = clipData;
    }
}
