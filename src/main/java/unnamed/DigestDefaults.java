package unnamed;

/** The checksum spec in use: none is configured in the app, so CURRENT sends no checksum. */
public final class DigestDefaults {
    public static final DigestSpec CURRENT = new DigestSpec() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String algorithm() {
            return "";
        }
    };

    private DigestDefaults() {
    }
}
