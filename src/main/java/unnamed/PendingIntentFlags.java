/*
 * Exposes PendingIntent.FLAG_IMMUTABLE on API 31 and later, or 0 below that, for OR-ing into
 * flags.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
	public static final int FLAG_IMMUTABLE;
	static {
		if (Build.VERSION.SDK_INT >= 31) {
			FLAG_IMMUTABLE = PendingIntent.FLAG_IMMUTABLE;
		} else {
			FLAG_IMMUTABLE = 0;
		}
	}
}
