/*
 * Adds no behaviour beyond DelegatingWrapper and is built around the given WrappedContext.
 */
package unnamed;

import unnamed.DelegatingWrapper;
import unnamed.WrappedContext;

public final class AdsSdkWrapper2 extends DelegatingWrapper {
    public AdsSdkWrapper2(WrappedContext context) {
        super(context);
    }
}
