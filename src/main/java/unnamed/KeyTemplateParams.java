/*
 * Immutable holder of a name, a version, a shape, a sorted flag and several ListValueHolder lists.
 * As a RowBinder, it binds to a drawable and a layer by creating a RowBindingImpl that keeps a
 * reference to these parameters.
 */
package unnamed;

public final class KeyTemplateParams implements RowBinder {
    public final String name;
    public final int version;
    public final ListValueHolder keys;
    public final KeyShape shape;
    public final ListValueHolder values;
    public final ListValueHolder lengths;
    public final ListValueHolder offsets;
    public final ListValueHolder sizes;
    public final ListValueHolder counts;
    public final boolean sorted;

    public KeyTemplateParams(
            String name, int version, ListValueHolder keys, KeyShape shape, ListValueHolder values, ListValueHolder lengths, ListValueHolder offsets, ListValueHolder sizes, ListValueHolder counts, boolean sorted) {
        this.name = name;
        this.version = version;
        this.keys = keys;
        this.shape = shape;
        this.values = values;
        this.lengths = lengths;
        this.offsets = offsets;
        this.sizes = sizes;
        this.counts = counts;
        this.sorted = sorted;
    }

    @Override
    public final RowBinding bind(LottieDrawable drawable, LottieLayer layer) {
        // A new binding is created on every call; nothing is cached here.
        return new RowBindingImpl(drawable, layer, this);
    }
}
