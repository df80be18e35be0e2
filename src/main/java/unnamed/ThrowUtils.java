/*
 * Static helpers of two kinds. Some always throw a specific exception with a built message. Others
 * call one setter on an android.net.http options builder and return that builder.
 */
package unnamed;

import android.net.http.DnsOptions;
import android.net.http.QuicOptions;

import java.time.Duration;

public final class ThrowUtils {
    public static void throwWithMessage(final String msg) throws InvalidDataException {
        throw new InvalidDataException(msg);
    }

    public static void throwLengthTooLarge(final int length) {
        throw new IllegalArgumentException("Length too large: " + length + length);
    }

    /**
     * Returns the builder that the setter returned, so calls can be chained.
     */
    public static QuicOptions.Builder setIdleConnectionTimeout(QuicOptions.Builder builder, Duration idleConnectionTimeout) {
        return builder.setIdleConnectionTimeout(idleConnectionTimeout);
    }

    public static DnsOptions.StaleDnsOptions.Builder setMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration delay) {
        return builder.setMaxExpiredDelay(delay);
    }

    public static void throwUnsupportedException() throws UnsupportedValueException {
        throw new UnsupportedValueException();
    }

    public static void throwSubfieldNull(final int field, final Object source) {
        // source.toString() runs while the message is built, so a null source ends in
        // NullPointerException instead.
        throw new IllegalStateException("Source subfield " + field + " is present but null: " + source.toString());
    }

    public static void throwUnsupportedOp(final String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static void throwChecked(final String message) throws AdLoadException {
        throw new AdLoadException(message);
    }

    public static DnsOptions.Builder setPersistHostCachePeriod(DnsOptions.Builder builder, Duration persistHostCachePeriod) {
        return builder.setPersistHostCachePeriod(persistHostCachePeriod);
    }

    public static void throwInvalidRead(int read, Object input) {
        // The message holds the read count and the input's string form; string concatenation
        // prints a null input as "null".
        throw new IllegalStateException(
                input + "#read(byte[]) returned invalid result: " + read + "\nThe InputStream implementation is buggy.");
    }
}
