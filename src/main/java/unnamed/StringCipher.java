package unnamed;

/**
 * The decoder of BatchCmdSrvc's hidden shell command formats. Its body is held nowhere, and the
 * project decodes no hidden string: it hands back the encoded text as it is.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String encoded, String keyBase) {
        return encoded;
    }
}
