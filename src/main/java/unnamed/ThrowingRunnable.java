package unnamed;

// Runs the delegate, which is not expected to return normally; returning is treated as an error.
public final class ThrowingRunnable extends KeyFormatter {
    public final huk delegate;

    public ThrowingRunnable(huk delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            delegate.invoke();
            // Reached only if the delegate returns; it is then caught and rethrown below like any
            // other throwable.
            throw new UnreachableException(2);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass unwrapped. The return type lets
        // callers write "throw".
        throw (T) thrown;
    }
}
