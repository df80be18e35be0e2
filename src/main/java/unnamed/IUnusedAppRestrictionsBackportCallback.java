/*
 * Binder callback interface whose DESCRIPTOR swaps every '$' for '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IUnusedAppRestrictionsBackportCallback extends IInterface
{
	String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}
