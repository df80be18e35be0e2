package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A version message (major, minor, patch) with a bit set of the fields given: 1 major, 2 minor,
 * 4 patch. Its builder hands out its message in b; b() makes that message writable again after
 * a() has built it.
 */
public final class oo {
    private int bits;
    private long major;
    private long minor;
    private long patch;

    public static Builder o() {
        return new Builder();
    }

    public static int 驎(oo message) {
        return message.bits;
    }

    public static void 灡(oo message, int bits) {
        message.bits = bits;
    }

    public static void 毊(oo message, long major) {
        message.major = major;
    }

    public static void ض(oo message, long minor) {
        message.minor = minor;
    }

    public static void 爩(oo message, long patch) {
        message.patch = patch;
    }

    public static final class Builder {
        public Object b = new oo();
        private boolean built;

        /** Makes b writable: once built, b is replaced by a copy. */
        public void b() {
            if (built) {
                oo old = (oo) b;
                oo copy = new oo();
                copy.bits = old.bits;
                copy.major = old.major;
                copy.minor = old.minor;
                copy.patch = old.patch;
                b = copy;
                built = false;
            }
        }

        /** The message built so far. */
        public Object a() {
            built = true;
            return b;
        }
    }
}
