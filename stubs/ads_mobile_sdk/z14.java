package ads_mobile_sdk;

import java.io.Closeable;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The report scope of one SDK call: it is told of a failure (b), of a failure to report (a), and
 * closed at the end. The stand-in keeps the last failures and sends nothing anywhere.
 */
public class z14 implements Closeable {
    public final Object name;
    public Throwable seen;
    public Throwable reported;

    public z14(Object name) {
        this.name = name;
    }

    public void b(Throwable error) {
        seen = error;
    }

    public void a(Throwable error) {
        reported = error;
    }

    @Override
    public void close() {
    }
}
