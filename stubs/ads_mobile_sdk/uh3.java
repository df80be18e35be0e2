package ads_mobile_sdk;

import javax.inject.Provider;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad manager: A holds its loader state, p provides its loader.
 */
public final class uh3 {
    public final x40 A;
    public final Provider<Object> p;

    public uh3(x40 state, Provider<Object> loader) {
        this.A = state;
        this.p = loader;
    }
}
