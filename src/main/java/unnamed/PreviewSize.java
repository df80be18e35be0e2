package unnamed;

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
}
