/*
 * Creates platform ContentInfo and Font builders through static methods, each passing its
 * arguments straight to the builder constructor.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;

public abstract class PlatformBuilders {
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }
}
