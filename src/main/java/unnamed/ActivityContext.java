/*
 * Wraps an Android Context by handing it unchanged to BaseContext.
 */
package unnamed;

import android.content.Context;

public final class ActivityContext extends BaseContext {
    public ActivityContext(Context base) {
        super(base);
    }
}
