package unnamed;

/** Base of the wrappers: holds the context it wraps. */
public abstract class AbstractWrapper {
    public final HandlerContext context;

    public AbstractWrapper(HandlerContext context) {
        this.context = context;
    }
}
