package ads_mobile_sdk;

import java.util.function.Supplier;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The SDK's initialized parts: K2 supplies the ad loader, c is the SDK's context. The stand-in
 * never makes one (see bg1).
 */
public final class p90 {
    public Supplier<Object> K2;
    public Object c;
}
