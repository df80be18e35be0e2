package unnamed;

/**
 * One app of a root batch: key is its package; enabled marks the start of its command (notice is the
 * text shown then); afterwards value is its error (null when it went well) and remove tells that
 * its row leaves the list.
 */
public final class NoticeEvent {
    public String key;
    public boolean enabled;
    public String value;
    public boolean remove;
    public String notice;
}
