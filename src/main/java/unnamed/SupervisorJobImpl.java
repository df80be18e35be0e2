package unnamed;

/**
 * A supervisor job (kotlinx's JobImpl whose children's failures don't cancel it); both constructors defer to JobImpl.
 */
public final class SupervisorJobImpl extends kotlinx.coroutines.JobImpl {

    /**
     * Construct a new SupervisorJobImpl instance without a target.
     */
    public SupervisorJobImpl() {
        super(null);
    }

    /**
     * Construct a new SupervisorJobImpl instance with the specified target.
     */
    public SupervisorJobImpl(kotlinx.coroutines.Job target) {
        super(target);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
