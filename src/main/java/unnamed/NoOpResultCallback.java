/*
 * Memberless CoroutineContext.Key type; instances compare by identity.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NoOpResultCallback
    implements CoroutineContext.Key
{
}
