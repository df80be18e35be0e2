/*
 * Turns a UnaryFunction into an error handler: every error goes to the function, and shouldReport
 * always returns false.
 */
package unnamed;

public final class ErrorHandlerAdapter extends ErrorHandlerBase {

    public final UnaryFunction handler;

    public ErrorHandlerAdapter(UnaryFunction handler) {
        this.handler = handler;
    }

    @Override
    public final boolean shouldReport() {
        return false;
    }

    @Override
    public final void handleError(Throwable e) {
        this.handler.invoke(e);
    }
}
