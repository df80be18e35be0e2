package unnamed;

import java.nio.charset.StandardCharsets;

/** Makes the keyInfo of a key from its type url. */
public final class ParentScopes {
    private ParentScopes() {
    }

    /** The type url's characters, as bytes. */
    public static ParentScope parentOf(String typeUrl) {
        return ParentScope.wrap(typeUrl.getBytes(StandardCharsets.US_ASCII));
    }
}
