/*
 * Wraps one BytesChecker for shared access; the flags argument is ignored.
 */
package unnamed;

public final class CheckerHolder {
    public final BytesChecker checker;

    public CheckerHolder(BytesChecker checker, int flags) {
        super();
        this.checker = checker;
    }
}
