package unnamed;

/**
 * The owner of a rewarded video ad unit (the rewarded video managers make one each): a
 * ManagerOwner of the rewarded format, whose unit id and show rule its subclass gives.
 */
public abstract class AdProvider extends ManagerOwner {
    /** The rewarded format, as AdFrequencyGate gives for its rewarded unit. */
    @Override
    public int getFormat() {
        return 1;
    }
}
