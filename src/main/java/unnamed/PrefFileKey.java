package unnamed;

/**
 * A preference named by its file and its key (ThemeUtils.parsePreferenceKey).
 */
public final class PrefFileKey {
    public final String fileName;
    public final String key;

    public PrefFileKey(String fileName, String key) {
        this.fileName = fileName;
        this.key = key;
    }
}
