/*
 * Weak reference to a TrackedObject that also keeps a strongly held tag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(TrackedObject referent, Object tag) {
        super(referent);
        this.tag = tag;
    }
}
