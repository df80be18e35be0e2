/*
 * Immutable holder bundling a menu item's optional resource id with its enabled check, visible
 * check, suspending predicate and action callback, all set once in the constructor.
 */
package unnamed;

public final class MenuItemSpec {
    public final Integer resId;

   public final BinaryFunction enabledCheck;

   public final BinaryFunction visibleCheck;

   public final SuspendFunction3 predicate;

   public final UnaryFunction action;

    public MenuItemSpec(Integer resId, BinaryFunction enabledCheck, BinaryFunction visibleCheck,
                        SuspendFunction3 predicate, UnaryFunction action) {
        this.resId = resId;
        this.enabledCheck = enabledCheck;
        this.visibleCheck = visibleCheck;
        this.predicate = predicate;
        this.action = action;
    }
}
