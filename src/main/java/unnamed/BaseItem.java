package unnamed;

/**
 * An item that carries an int id and the info object it was made for.
 */
public class BaseItem {
    public final int id;
    public final Object info;

    public BaseItem(int id, Object info) {
        this.id = id;
        this.info = info;
    }
}
