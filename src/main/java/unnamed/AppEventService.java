/*
 * Binder interface that reports a version and logs categorized, timestamped events.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AppEventService extends IInterface {
	int getVersion();
	void logEvent(String category, String name, Bundle extras, long time);
}
