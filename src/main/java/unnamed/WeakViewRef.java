/*
 * Plain weak reference type that holds any referent without adding behavior.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakViewRef extends WeakReference {
	public WeakViewRef(Object referent) {
		super(referent);
	}
}
