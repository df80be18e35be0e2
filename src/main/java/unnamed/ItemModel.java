package unnamed;

/** The model of an item a list row shows. */
public class ItemModel {
}
