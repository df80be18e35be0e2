package unnamed;

/**
 * The two base64 codecs (standard alphabet): with '=' padding, and without.
 */
public final class Base64Codecs {
    public static final PaddedBase64Codec PADDED =
            new PaddedBase64Codec("base64()", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
    public static final PaddedBase64Codec UNPADDED = new PaddedBase64Codec(PADDED.alphabet, null);

    private Base64Codecs() {
    }
}
