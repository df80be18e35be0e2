package unnamed;

/**
 * Finds the caller of a class from the current stack. This is the fallback that reads the stack
 * of a new Throwable; StackGetterHolder prefers a faster subclass when one can be loaded.
 */
public class StackGetter {
    /**
     * The frame that called into target, skipping skipFrames frames first; null when target is
     * not on the stack.
     */
    public StackTraceElement callerOf(Class target, int skipFrames) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = target.getName();
        boolean found = false;
        for (int i = skipFrames + 1; i < stack.length; i++) {
            if (stack[i].getClassName().equals(name)) {
                found = true;
            } else if (found) {
                return stack[i];
            }
        }
        return null;
    }
}
