package ads_mobile_sdk;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An HTTP request of the SDK: its uri, verb, headers (may be null) and body (may be null), as
 * GlanceUtilsKt.requestToJson writes them out.
 */
public final class ky0 {
    public final Uri a;
    public final String b;
    public final Map c;
    public final byte[] d;

    public ky0(Uri uri, String verb, Map headers, byte[] body) {
        this.a = uri;
        this.b = verb;
        this.c = headers;
        this.d = body;
    }
}
