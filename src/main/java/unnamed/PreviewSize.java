package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.window.layout.WindowMetrics;
import androidx.window.layout.util.WindowMetricsCompatHelperApi30Impl;
import androidx.window.layout.util.WindowMetricsCompatHelperApi34Impl;
import androidx.window.layout.util.WindowMetricsCompatHelperBaseImpl;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A window size class: the least width and height, in dp, of the windows in it.
 */
public final class PreviewSize {
	/**
	 * The standard classes: widths 0, 600 and 840 dp, each with heights 0, 480 and 900 dp.
	 */
	public static final Set<PreviewSize> knownSizes;

	public final int width;
	public final int height;

	static {
		LinkedHashSet<PreviewSize> sizes = new LinkedHashSet<>();
		for (int w : new int[] {0, 600, 840}) {
			for (int h : new int[] {0, 480, 900}) {
				sizes.add(new PreviewSize(w, h));
			}
		}
		knownSizes = sizes;
	}

	public PreviewSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Picks the widest known size that fits the window width in dp, then the tallest of that width
	 * that fits the height. If nothing fits, the result is a new 0 by 0 size.
	 */
	public static final PreviewSize chooseBestPreviewSize(Context context) {
		ResourceKey key = ResourceKeys.defaultKey;
		int sdk = Build.VERSION.SDK_INT;
		// The metrics calculator depends on the API level: one for 34 and up, one for 30 and up,
		// and the legacy one below 30.
		WindowMetrics metrics = (sdk >= 34 ? WindowMetricsCompatHelperApi34Impl.INSTANCE
				: sdk >= 30 ? WindowMetricsCompatHelperApi30Impl.INSTANCE
				: WindowMetricsCompatHelperBaseImpl.INSTANCE).currentWindowMetrics(context, key.value);
		Rect bounds = metrics.getBounds();
		float widthDp = DeviceUtils.pxToDp(bounds.width());
		float heightDp = DeviceUtils.pxToDp(bounds.height());
		// The cast truncates, so a window 411.7 dp wide allows widths up to 411.
		int maxWidthDp = (int) widthDp;
		int maxHeightDp = (int) heightDp;

		int bestWidth = 0;
		Iterator<PreviewSize> iter1 = ((Iterable<PreviewSize>) PreviewSize.knownSizes).iterator();
		while (iter1.hasNext()) {
			PreviewSize item = iter1.next();
			if (item.width <= maxWidthDp && item.width > bestWidth) {
				bestWidth = item.width;
			}
		}

		PreviewSize bestSize = new PreviewSize(0, 0);
		Iterator<PreviewSize> iter2 = ((Iterable<PreviewSize>) PreviewSize.knownSizes).iterator();
		while (true) {
			boolean hasNext = iter2.hasNext();
			if (hasNext) {
				PreviewSize item = iter2.next();
				// With <=, a later entry of equal height replaces an earlier one.
				if (item.width == bestWidth && item.height <= maxHeightDp && bestSize.height <= item.height) {
					bestSize = item;
				}
			} else {
				return bestSize;
			}
		}
	}
}
