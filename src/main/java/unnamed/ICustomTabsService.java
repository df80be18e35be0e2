/*
 * Binder interface whose DESCRIPTOR swaps every '$' for '.'.
 */
package unnamed;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface
{
	String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
