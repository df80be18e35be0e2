package unnamed;

/** An entry that MultiTypeHandler's kind 22 files by its layer and, within the layer, by its order. */
public class OrderedEntry {
    public int layer;
    public int order;
}
