package unnamed;

/**
 * Adds no members of its own; both constructors defer to BaseHolder.
 */
public final class EmptyHolder extends BaseHolder {

    /**
     * Construct a new EmptyHolder instance without a target.
     */
    public EmptyHolder() {
        super();
    }

    /**
     * Construct a new EmptyHolder instance with the specified target.
     */
    public EmptyHolder(HolderTarget target) {
        super(target);
    }

}
