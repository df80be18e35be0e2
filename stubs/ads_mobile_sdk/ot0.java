package ads_mobile_sdk;

import unnamed.ResultProtoBuilder;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A result message that carries a code; z() starts its builder.
 */
public final class ot0 {
    public final int code;

    public ot0(int code) {
        this.code = code;
    }

    public static ResultProtoBuilder z() {
        return new ResultProtoBuilder();
    }
}
