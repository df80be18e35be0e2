package unnamed;

import android.content.Context;

/**
 * The app-size calculation (CacheSizeReader) as the storage and move screens ask about it.
 */
public final class StartupHelper {
	private StartupHelper() {
	}

	/** When the sizes were last calculated; 0 when never. */
	public static long getLastUpdateTime(Context context) {
		return CacheSizeReader.getLastUpdateTime(context);
	}

	/** True while a size calculation runs. */
	public static boolean isUpdating() {
		return CacheSizeReader.isCalcRunning();
	}
}
