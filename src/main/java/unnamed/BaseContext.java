package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A context that hands every call on to the context it wraps.
 */
public class BaseContext extends ContextWrapper {
    public BaseContext(Context base) {
        super(base);
    }
}
