/*
 * Adapts a Runnable to AbstractTask: execute runs the wrapped Runnable once on the calling thread,
 * whatever value kind holds.
 */
package unnamed;

public final class RunnableWrapper extends AbstractTask {
    public final Runnable wrappedRunnable;
    public final byte kind;

    public RunnableWrapper(Runnable wrapped, byte kind) {
        super();
        this.kind = kind;
        this.wrappedRunnable = wrapped;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                this.wrappedRunnable.run();
                return;
            default:
                this.wrappedRunnable.run();
                return;
        }
    }
}
