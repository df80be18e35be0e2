package unnamed;

/**
 * How a state is saved to and restored from saved-instance state: save turns it into a savable
 * value, restore makes it again from one.
 */
public final class StateSaver {
    public final Object save;
    public final Object restore;
    public final byte kind;
    public final boolean flag;

    public StateSaver(Object save, Object restore, byte kind, boolean flag) {
        this.save = save;
        this.restore = restore;
        this.kind = kind;
        this.flag = flag;
    }

    /** A saved-state handle's provider (kind 2): owner is the handle's ModalHolder, whose data map it saves. */
    public StateSaver(int kind, Object owner) {
        this(owner, null, (byte) kind, false);
    }
}
