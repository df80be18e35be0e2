package unnamed;

/**
 * One installed package in a list: its name, label, version, install and update times, flags and
 * size. The package name is also the entry's key.
 */
public class AppEntry2 {
    public long id;
    public long packageKey;
    public long groupId;
    public final String packageName;
    public final String key;
    public final String label;
    public final long versionCode;
    public final String versionName;
    public final long lastUpdated;
    public final long updateTime;
    public final long installTime;
    public final int flags;
    public final boolean installed;
    public long size;

    public AppEntry2(String packageName, String label, long versionCode, String versionName, long lastUpdated, long installTime, int flags, boolean installed, long size) {
        this.packageName = packageName;
        this.key = packageName;
        this.label = label;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.lastUpdated = lastUpdated;
        this.updateTime = lastUpdated;
        this.installTime = installTime;
        this.flags = flags;
        this.installed = installed;
        this.size = size;
    }
}
