package unnamed;

/** The value half of a keyed entry; compared by identity. */
public class EntryValue {
}
