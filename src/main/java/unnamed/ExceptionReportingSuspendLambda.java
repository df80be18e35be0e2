/*
 * Coroutine body on the ku base that carries a repository, an error sink, an exception and a
 * variant byte. create copies those captured fields into a fresh instance bound to the given
 * continuation. invoke builds such an instance and runs invokeSuspend on it at once, returning
 * gof.鱭 directly rather than suspending. Both byte values take the same path in every method as
 * written.
 */
package unnamed;

public final class ExceptionReportingSuspendLambda extends ku implements BinaryFunction {
    public final byte variant;
    public final Repository repository;
    public final ErrorSink errorSink;
    public final Exception exception;

    public ExceptionReportingSuspendLambda(Repository repository, ErrorSink errorSink, Exception exc, bsz continuation, byte b) {
        // The 2 passed to the base matches the two arguments that invoke accepts.
        super(2, continuation);
        this.variant = b;
        this.repository = repository;
        this.errorSink = errorSink;
        this.exception = exc;
    }

    @Override
    public final bsz create(bsz continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new ExceptionReportingSuspendLambda(this.repository, this.errorSink, this.exception, continuation, (byte) 0);
            default:
                return new ExceptionReportingSuspendLambda(this.repository, this.errorSink, this.exception, continuation, (byte) 1);
        }
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        gof unit = gof.鱭;
        // The first argument is the coroutine scope and the second is the completion continuation,
        // and create receives them in reverse order.
        hxl coroutineScope = (hxl) obj;
        bsz completion = (bsz) obj2;
        switch (b) {
            case 0:
                ((ExceptionReportingSuspendLambda) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                ((ExceptionReportingSuspendLambda) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        gof unit = gof.鱭;
        switch (b) {
            case 0:
                // Hands the resumed result to elg.蠦 and then returns the unit value, so the body
                // completes in a single step.
                elg.蠦(obj);
                return unit;
            default:
                elg.蠦(obj);
                return unit;
        }
    }
}
