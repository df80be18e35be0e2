/*
 * Fragment icon loader whose instances all share one static memory cache. When built from a
 * Fragment, it decodes the launcher drawable for both the placeholder and the error bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.lorsaza.gphone.app2sd.R;

public final class AppIconCache extends ImageLoader {
    // Sized to a fifth of the heap's maximum, in kilobytes.
    public static final IconDispatcher sharedMemoryCache = new IconDispatcher((int) (((int) (Runtime.getRuntime().maxMemory() / 1024L)) * 0.2F));

    /**
     * requireContext throws when the fragment is not attached, so build this only from an attached
     * fragment.
     */
    public AppIconCache(Fragment fragment) {
        super(fragment, sharedMemoryCache);
        Context context = fragment.requireContext();
        this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_white);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_white);
        this.errorBitmap = decodeResource;
        if (this.placeholderBitmap == null) {
            this.placeholderBitmap = decodeResource;
        }
    }

    /**
     * Uses the given cache instead of the shared one and sets no placeholder or error bitmap
     * itself.
     */
    public AppIconCache(LifecycleOwner hasLifecycle, IconDispatcher memoryCache) {
        super(hasLifecycle, memoryCache);
    }
}
