/*
 * Binder interface that only fixes the descriptor string for its service.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsService extends IInterface {
    /**
     * Each '$' becomes '.', giving a dotted interface name; fields of an interface are implicitly
     * static and final.
     */
    public java.lang.String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');
}
