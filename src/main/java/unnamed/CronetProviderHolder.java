/*
 * Mutable holder of a Cronet provider together with a logger source and a priority.
 */
package unnamed;

import org.chromium.net.CronetProvider;
import org.chromium.net.impl.CronetLogger;

public final class CronetProviderHolder {
    public CronetProvider provider;
    public CronetLogger.CronetSource callback;
    public int priority;

    @Override
    public final boolean equals(Object obj) {
        // Identity depends on the provider alone, so two holders with the same provider but
        // different priorities are equal. provider must be non-null before equals or hashCode is
        // called, or a NullPointerException follows.
        return (obj instanceof CronetProviderHolder) && provider.equals(((CronetProviderHolder) obj).provider);
    }

    @Override
    public final int hashCode() {
        return provider.hashCode();
    }
}
