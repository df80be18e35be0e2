package unnamed;

/**
 * One row of an app group's members: the package (its key in the packages table) and the group it
 * belongs to.
 */
public final class EntryRecord {
    public final long packageKey;
    public final long groupId;

    public EntryRecord(long packageKey, long groupId) {
        this.packageKey = packageKey;
        this.groupId = groupId;
    }
}
