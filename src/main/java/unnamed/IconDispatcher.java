package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

/**
 * The in-memory icon cache: least recently used icons leave first once the total passes the
 * limit, which is counted in kilobytes of bitmap memory.
 */
public final class IconDispatcher extends LruCache<Object, Drawable> {

    public IconDispatcher(int maxSizeKb) {
        super(maxSizeKb);
    }

    /** A bitmap icon weighs its bytes in KB (at least 1); any other drawable weighs 1. */
    @Override
    protected int sizeOf(Object key, Drawable value) {
        if (value instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
            if (bitmap != null) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        }
        return 1;
    }
}
