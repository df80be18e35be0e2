package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A message schema that parses a group into message from buffer[position, limit) up to endTag and
 * returns the position after it.
 */
public interface dk1 {
    int a(Object message, byte[] buffer, int position, int limit, int endTag, si registers);
}
