/*
 * Supplier whose invoke builds one of two values, chosen by variant, from the owner holder.
 */
package unnamed;

public final class LazyFactory implements Supplier2 {
    public final int variant;
    public final OwnerHolder owner;

    @Override // unnamed.Supplier2
    public final Object invoke() {
        int i = this.variant;
        OwnerHolder ownerHolder = this.owner;
        // Variant 0 registers a new LazyValue2 in the owner's registry callbacks before returning
        // it. Any other variant returns a ValueWrapper around TaskRunnable(6, holder).
        switch (i) {
            case 0:
                LazyValue2 lazyValue2 = new LazyValue2();
                ownerHolder.getOwner().getRegistry().callbacks.add(lazyValue2);
                return lazyValue2;
            default:
                return new ValueWrapper(new TaskRunnable(6, ownerHolder));
        }
    }

    public LazyFactory(OwnerHolder ownerHolder, int i) {
        this.variant = i;
        this.owner = ownerHolder;
    }
}
