package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad load outcome of the ads SDK: the load failed with the throwable c (a CancellationException
 * when it was cancelled).
 */
public final class n21 extends unnamed.LoadResult {
    public final Throwable c;

    public n21(Throwable c) {
        this.c = c;
    }
}
