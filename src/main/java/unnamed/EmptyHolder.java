package unnamed;

/**
 * A supervisor job (kotlinx's JobImpl whose children's failures don't cancel it); both constructors defer to JobImpl.
 */
public final class EmptyHolder extends kotlinx.coroutines.JobImpl {

    /**
     * Construct a new EmptyHolder instance without a target.
     */
    public EmptyHolder() {
        super(null);
    }

    /**
     * Construct a new EmptyHolder instance with the specified target.
     */
    public EmptyHolder(kotlinx.coroutines.Job target) {
        super(target);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
