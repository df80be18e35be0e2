package ads_mobile_sdk;

import java.util.function.Supplier;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The parts of a rewarded ad request (context, request data, format and two flags); i supplies the
 * prepared request. The stand-in SDK prepares none: it is never initialized (see bg1), so no
 * caller gets this far.
 */
public final class cc0 {
    public final Supplier<Object> i;

    public cc0(Object context, Object request, Object requestData, tl2 format, Boolean first, Boolean second) {
        this.i = () -> {
            throw new IllegalStateException("MobileAds.initialize must be called before using the Google Mobile Ads SDK.");
        };
    }
}
