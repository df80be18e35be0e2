package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An ad load outcome of the ads SDK: the server answered with the error c.
 */
public final class p21 extends unnamed.LoadResult {
    public final Error c;

    public p21(Error c) {
        this.c = c;
    }

    /** An ad request error; 攥() is its code. */
    public static final class Error {
        private final int code;

        public Error(int code) {
            this.code = code;
        }

        public int 攥() {
            return code;
        }
    }
}
