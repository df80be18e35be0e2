/*
 * Measure policy that copies the current layout direction, density and font scale into a shared
 * MeasureState, then runs a stored measure block. Outside lookahead, when the state's lookahead
 * node has content, the block runs against the state's content; otherwise it runs against the
 * state's scope. Either way, the result is wrapped together with the state and the index the block
 * left behind.
 */
package unnamed;

import java.util.List;

public final class MeasureWrapper extends LayoutPolicy {

    public final MeasureState stateHolder;
    public final BinaryFunction measureBlock;

    public MeasureWrapper(MeasureState measureState, BinaryFunction measureBlock, String str) {
        super(str);
        this.stateHolder = measureState;
        this.measureBlock = measureBlock;
    }

    @Override
    public final Resource measure(ResourceFactory measureScope, List measurables, long constraints) {
        MeasureState measureState = this.stateHolder;
        hhb measureScopeImpl = measureState.scope;
        measureScopeImpl.layoutDirection = measureScope.getLayoutDirection();
        measureScopeImpl.density = measureScope.getDensity();
        measureScopeImpl.fontScale = measureScope.getFontScale();
        // z is true for a normal pass and false during lookahead.
        boolean z = !measureScope.isLookahead();
        BinaryFunction measureBlock = this.measureBlock;
        InternalBase internalBase = measureState.lookaheadNode;
        if (z && internalBase.content != null) {
            // Reset before the block runs and read again after it returns, so the wrapper gets
            // whatever value the block left; a block that advances it twice yields 2.
            measureState.measuredIndex = 0;
            Resource result = (Resource) measureBlock.invoke(measureState.content, new fra(constraints));
            return new MeasureResultWrapper(result, measureState, measureState.measuredIndex, result, (byte) 0);
        }
        measureState.fallbackIndex = 0;
        // Taken in lookahead, or when the lookahead node has no content. It uses fallbackIndex and
        // wrapper kind 1 in place of measuredIndex and kind 0.
        Resource fallbackResult = (Resource) measureBlock.invoke(measureScopeImpl, new fra(constraints));
        return new MeasureResultWrapper(fallbackResult, measureState, measureState.fallbackIndex, fallbackResult, (byte) 1);
    }
}
