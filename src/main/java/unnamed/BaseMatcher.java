/*
 * Matches a target only when isApplicable(target) passes and the subclass's accept() approves the
 * source's current value, which is read only after that check; observe() returns a flow built over
 * a coroutine block bound to this matcher.
 */
package unnamed;

public abstract class BaseMatcher implements ConditionMatcher {
    public final ValueSource source;

    public BaseMatcher(ValueSource source) {
        this.source = source;
    }

    public abstract boolean accept(Object obj);

    public abstract int getCount();

    @Override // unnamed.ConditionMatcher
    public final boolean matches(MatchTarget target) {
        return isApplicable(target) && accept(this.source.get());
    }

    @Override // unnamed.ConditionMatcher
    public final FlowBuilder observe(MatchOptions options) {
        CoroutineBlock block = new CoroutineBlock(this, null, 6);
        return new FlowBuilder(block, EmptyContext.INSTANCE, -2, 1);
    }
}
