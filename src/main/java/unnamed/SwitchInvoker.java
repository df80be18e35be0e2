/*
 * Works as a two-argument function whose behaviour is fixed by kind. Kind 0 sorts widget modifiers
 * into two chains. Kinds 1-3 and 6-12 each set one property on a widget node and return Unit. Kind
 * 4 counts, and kind 5 returns null. Kinds 13 and up fold over coroutine context elements: kind 13
 * counts ContextSwitcher elements, kind 14 picks the first one, and the default kind fills a
 * ThreadContextState with one slot per switcher.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.text.EmittableText;
import androidx.glance.text.TextStyle;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SwitchInvoker implements SuspendFunction {
    /**
     * Set once in the constructor; any value outside 0-14 runs the default branch.
     */
    public final int kind;

    public SwitchInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                ExtractedSizeAndCornerModifiers extractedSizeAndCornerModifiers = (ExtractedSizeAndCornerModifiers) obj;
                NodeModifier modifierDefaults = (NodeModifier) obj2;
                // ModifierValue, HeightValue and FlagPrefs modifiers are appended to the
                // size-and-corner chain, and any other modifier goes to the other chain. Each step
                // builds a new pair, so the incoming accumulator is never changed. Folding a
                // HeightValue and then a plain modifier leaves the HeightValue in the first chain
                // and the plain modifier in the second.
                if (modifierDefaults instanceof ModifierValue) {
                    obj3 = new ExtractedSizeAndCornerModifiers(extractedSizeAndCornerModifiers.sizeAndCornerModifiers.then(modifierDefaults), extractedSizeAndCornerModifiers.nonSizeOrCornerModifiers);
                } else if (modifierDefaults instanceof HeightValue) {
                    obj3 = new ExtractedSizeAndCornerModifiers(extractedSizeAndCornerModifiers.sizeAndCornerModifiers.then(modifierDefaults), extractedSizeAndCornerModifiers.nonSizeOrCornerModifiers);
                } else if (modifierDefaults instanceof FlagPrefs) {
                    obj3 = new ExtractedSizeAndCornerModifiers(extractedSizeAndCornerModifiers.sizeAndCornerModifiers.then(modifierDefaults), extractedSizeAndCornerModifiers.nonSizeOrCornerModifiers);
                } else {
                    obj3 = new ExtractedSizeAndCornerModifiers(extractedSizeAndCornerModifiers.sizeAndCornerModifiers, extractedSizeAndCornerModifiers.nonSizeOrCornerModifiers.then(modifierDefaults));
                }
                return obj3;
            case 1:
                // Kinds 1-3 are made by GlanceUtilsKt.composeWrapper: its node is the LabeledIconNode
                // Tokens makes, the boxes its label and icon indexes (as ViewUtils.renderLabeledIcon sets them).
                ((LabeledIconNode) obj).modifier = (NodeModifier) obj2;
                return Unit.INSTANCE;
            case 2:
                ((LabeledIconNode) obj).labelIndex = ((LabelIndex) obj2).value;
                return Unit.INSTANCE;
            case 3:
                ((LabeledIconNode) obj).iconIndex = ((IconIndex) obj2).value;
                return Unit.INSTANCE;
            case 4:
                // The element is cast but never used, so each call adds one: folding three
                // elements from 0 gives 3. A count that is not an Integer, or an element that is
                // not a ContextElement, throws ClassCastException.
                int count = (Integer) obj;
                ContextElement element = (ContextElement) obj2;
                return count + 1;
            case 5:
                // Kind 5: nothing constructs it; PayloadSource, PayloadKey and DataBuilder are held nowhere.
//                PayloadSource source = (PayloadSource) obj;
//                Pair2[] pairs = new Pair2[1];
//                PayloadKey key = (PayloadKey) obj2;
//                pairs[0] = new Pair2("KEY", key.value);
//                DataBuilder builder = new DataBuilder();
//                Pair2 pair = pairs[0];
//                builder.put(pair.first, (String) pair.second);
//                return builder.build();
                return null;
            case 6:
                // The size box's size from a boxed packed size.
                ((EmittableSizeBox) obj).size = ((SizeFormatter) obj2).value;
                return Unit.INSTANCE;
            case 7:
                ((EmittableSizeBox) obj).sizeMode = (androidx.glance.appwidget.SizeMode) obj2;
                return Unit.INSTANCE;
            case 8:
                // Kind 8: any node of the widget tree takes the modifier.
                ((EmittableNode) obj).setModifier((NodeModifier) obj2);
                return Unit.INSTANCE;
            case 9:
                // Kinds 9-12 set a glance text node's text, modifier, style and maximum lines (as
                // PropertySetter's kinds 9-12 do).
                ((EmittableText) obj).setText((String) obj2);
                return Unit.INSTANCE;
            case 10:
                ((EmittableText) obj).setModifier((GlanceModifier) obj2);
                return Unit.INSTANCE;
            case 11:
                ((EmittableText) obj).setStyle((TextStyle) obj2);
                return Unit.INSTANCE;
            case 12:
                ((EmittableText) obj).setMaxLines((Integer) obj2);
                return Unit.INSTANCE;
            case 13:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj2;
                // Only ContextSwitcher elements change the accumulator; all others pass through.
                // An accumulator that is not an Integer, such as an element stored earlier, counts
                // as 1. Traced from 0: the first switcher replaces 0 with itself, a second turns
                // it into 2, and a third into 3. With no switchers the result stays 0.
                if (contextElement instanceof ContextSwitcher) {
                    int intValue = obj instanceof Integer ? ((Integer) obj).intValue() : 1;
                    obj = intValue == 0 ? contextElement : Integer.valueOf(intValue + 1);
                }
                return obj;
            case 14:
                obj3 = (ContextSwitcher) obj;
                CoroutineContext.Element contextElement2 = (CoroutineContext.Element) obj2;
                // Keeps the first ContextSwitcher seen and ignores later elements once the
                // accumulator is non-null. The accumulator is cast to ContextSwitcher, so any
                // other non-null start value throws ClassCastException.
                if (obj3 == null && (contextElement2 instanceof ContextSwitcher)) {
                    return (ContextSwitcher) contextElement2;
                }
                return obj3;
            default:
                ThreadContextState state = (ThreadContextState) obj;
                CoroutineContext.Element contextElement3 = (CoroutineContext.Element) obj2;
                // The value returned by updateThreadContext goes into the same slot as its
                // switcher, and index then advances, so values[k] and contexts[k] stay paired.
                // Both arrays need room for every switcher in the context; a write past their
                // length throws ArrayIndexOutOfBoundsException.
                if (contextElement3 instanceof ContextSwitcher) {
                    ContextSwitcher contextSwitcher = (ContextSwitcher) contextElement3;
                    Object updateThreadContext = contextSwitcher.updateThreadContext(state.context);
                    Object[] objArr = state.values;
                    int i = state.index;
                    objArr[i] = updateThreadContext;
                    ContextSwitcher[] contextSwitchers = state.contexts;
                    state.index = i + 1;
                    contextSwitchers[i] = contextSwitcher;
                }
                return state;
        }
    }
}
