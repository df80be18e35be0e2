package unnamed;

/**
 * Writes each package's large cache size into the "LargeCache" settings section, under the entry
 * key prefix followed by the package name (LargeCacheTracker.loadLargeCacheSizes strips the
 * prefix again). keyBuilder is reused for every key.
 */
public final class EntryWriter implements StatusController.EntryVisitor {
    /**
     * The prefix of a package's entry key. The tree holds it hidden (the same empty text that
     * loadLargeCacheSizes tests), so it is written as it stands there.
     */
    public static final String KEY_PREFIX = "";

    public final StringBuilder keyBuilder;
    public final PreferenceWriter writer;

    public EntryWriter(StringBuilder keyBuilder, PreferenceWriter writer) {
        this.keyBuilder = keyBuilder;
        this.writer = writer;
    }

    @Override
    public final void visit(String name, long size) {
        keyBuilder.setLength(0);
        keyBuilder.append(KEY_PREFIX).append(name);
        writer.putLong(size, keyBuilder.toString());
    }
}
