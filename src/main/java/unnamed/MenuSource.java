package unnamed;

/**
 * A source of the group items a menu lists (CompatUtils.buildMenuItems adds its "* " entries to
 * them and sorts the whole list).
 */
public interface MenuSource {
    /** The items, a collection of SelectableItem. */
    Object getItems();
}
