package unnamed;

/**
 * An app group as the pickers list it: its name (shown as label; packageName is the name the
 * rename dialog checks for duplicates), its flags from the group table and its id (gid).
 * The pseudo groups ("* all apps", id -1 / -2) carry only a filter, an id and a label.
 */
public final class SelectableItem {
    public final String label;
    public final String packageName;
    public final boolean userCreated;
    public final boolean pinned;
    public final int filter;
    public final long id;

    public SelectableItem(String name, boolean userCreated, boolean pinned, int filter, long id) {
        this.label = name;
        this.packageName = name;
        this.userCreated = userCreated;
        this.pinned = pinned;
        this.filter = filter;
        this.id = id;
    }

    public SelectableItem(int filter, long id, String label) {
        this(label, false, false, filter, id);
    }
}
