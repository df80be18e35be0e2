/*
 * Thin final subclass that only forwards the wrapped dr0 object to the br0 constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class DataSourceWrapper extends br0 {
    public DataSourceWrapper(dr0 wrappedContext) {
        super(wrappedContext);
    }
}
