package unnamed;

import org.chromium.net.CronetProvider;

public final class CronetProviderHolder {
    public CronetProvider provider;
    public ProviderCallback callback;
    public int priority;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CronetProviderHolder) && provider.equals(((CronetProviderHolder) obj).provider);
    }

    @Override
    public final int hashCode() {
        return provider.hashCode();
    }
}
