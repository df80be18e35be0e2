/*
 * Interface with one method that maps a Context to a ContextComponent.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider
{
	ContextComponent getProvider(Context ctx);
}
