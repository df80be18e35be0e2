/*
 * A Function1 that also offers a direct get lookup and a release call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueLookup extends MarkerInterface, Function1 {

    Object get(Object obj);

    public void release();
}
