/*
 * Serves as the step function of a fold, chosen by kind: kind 0 combines coroutine context
 * elements into an accumulating context, and kind 1 renders stored composable content through the
 * given Composer and returns Unit. For kind 0, the holder's context tracks elements still to be
 * matched, and each match is removed from it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class MergeFunction implements BinaryFunction {
    public final int kind;
    public final Object state;
    public final boolean copyChildren; // For kind 0, whether an absent element is added through copyForChild

    public MergeFunction(MutableHolder holder, boolean copyChildren) {
        kind = 0;
        state = holder;
        this.copyChildren = copyChildren;
    }

    
    public MergeFunction(boolean skipping, ComposableContent composable, int counter) {
        kind = 1;
        copyChildren = skipping;
        state = composable;
    }

    @Override
    public final Object invoke(Object acc, Object element) {

        int kind = this.kind;
        Object state = this.state;
        boolean copyChildren = this.copyChildren;

        if (kind != 0) {
            Composer composer = (Composer) acc;
            int intValue = ((Integer) element).intValue();
            ContentRenderer.render(copyChildren, ((ComposableContent) state), composer, ComposerFactory.updateChangedFlags(49));
            return Unit.INSTANCE;
        } 

        MutableHolder holder = (MutableHolder) state;

        CoroutineContext coroutineContext = (CoroutineContext) acc;
        CoroutineContext current = coroutineContext;
        CoroutineContextElement element2 = (CoroutineContextElement) element;

        CoroutineContext plus;
        // Elements that cannot be copied are added to the accumulator as they are.
        if (!(element2 instanceof CopyableContextElement)) {
            plus = current.plus((CoroutineContext) element2);
        } else {
            CoroutineContext current2 = (CoroutineContext) holder.value;

            CoroutineContextElement previous = current2.get(element2.getKey());
            // The holder's context has no element with this key, so the element is added alone.
            if (previous == null) {
                if (copyChildren) {
                    element2 = ((CopyableContextElement) element2).copyForChild();
                }
                plus = current.plus((CoroutineContext) ((CopyableContextElement) element2));
            } else {
                // The key is taken out of the holder's context so it is not matched again, and the
                // accumulator gets this element merged with the holder's previous one.
                holder.value = ((CoroutineContext) holder.value).minusKey(element2.getKey());
                CoroutineContext newCoroutineContext = current.plus(((CopyableContextElement) element2).mergeForChild(previous));
                
                plus = newCoroutineContext;
            }
        } 

        return plus;
    }
}
