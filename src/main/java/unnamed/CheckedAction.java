/*
 * Advances a DeferredShowFragment when invoked, but only while ConditionUtils reports the subject
 * active, and returns Unit either way.
 */
package unnamed;

import kotlin.Unit;

public final class CheckedAction implements ClickHandler {
    public final ScopeHandle subject;
    public final DeferredShowFragment target;
    public final byte mode;

    public CheckedAction(ScopeHandle subject, DeferredShowFragment target, byte mode) {
        this.mode = mode;
        this.subject = subject;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 increments step before advancing, and any other mode advances without touching
        // step. An inactive subject leaves the fragment unchanged.
        switch (this.mode) {
            case 0:
                if (ConditionUtils.isActive(this.subject)) {
                    this.target.step++;
                    this.target.advance();
                }
                break;
            default:
                if (ConditionUtils.isActive(this.subject)) {
                    String key = DeferredShowFragment.HIDDEN_KEY;
                    this.target.advance();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
