/*
 * Supplies a process value from a ProcessTagger. Kind 0 returns the process name from the owner's
 * extraHolder value, and every other kind returns SystemCompat's current process info for the
 * owner's context.
 */
package unnamed;

public final class LazyValueSupplier implements Supplier2 {
    public final int kind;
    public final ProcessTagger owner;

    public LazyValueSupplier(ProcessTagger processTagger, int kind) {
        this.kind = kind;
        this.owner = processTagger;
    }

    @Override
    public final Object invoke() {
        int outerSwitch = this.kind;
        ProcessTagger owner = this.owner;
        switch (outerSwitch) {
            case 0: {
                return ((ProcessDetails) owner.extraHolder.getValue()).processName;
            }
        }
        return SystemCompat.getCurrentProcessInfo(owner.context);
    }
}
