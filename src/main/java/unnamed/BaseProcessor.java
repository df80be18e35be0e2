package unnamed;

public abstract class BaseProcessor extends FunctionReference implements SuspendFunction {
    protected BaseProcessor() {
        super(0, null, null, null, 0);
    }
}
