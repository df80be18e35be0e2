/*
 * A range window that layers its own start and end functions over an optional delegate window, and
 * uses the global empty window when the delegate is null. Reads and forwarding operations go to
 * that delegate. Clear, reset, setSelection, setMode and setLimit instead call
 * ActivityChecks.throwUnsupported. The constructor merges the caller's functions with the
 * delegate's before handing them to the superclass, and startRange and endRange copy the merged
 * results. Slicing either hands the whole job to the delegate or wraps the delegate's slice in a
 * new instance that owns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingRangeWindow extends RangeWindow {
    public final RangeWindow delegate;
    public final boolean forceDelegate;
    public final boolean propagateClose;
    public final Function1 startRange;
    public final Function1 endRange;

    public DelegatingRangeWindow(RangeWindow range, Function1 function1, Function1 function12, boolean z, boolean z2) {
        // The merge helpers are static because they run before this instance's fields are set;
        // they only read the delegate's functions.
        super(0L, RangeMode.DEFAULT, mergeStart(range, function1, z), mergeEnd(range, function12));
        this.delegate = range;
        this.forceDelegate = z;
        this.propagateClose = z2;
        this.startRange = this.startFunction;
        this.endRange = this.endFunction;
        Thread.currentThread().getId();
    }

    /**
     * Merges the caller's start function with the delegate's, or with the empty window's when the
     * delegate or its function is null; z is passed to GlobalSnapshot.mergeFunctions unchanged.
     */
    private static Function1 mergeStart(RangeWindow range, Function1 function1, boolean z) {
        ElementNode elementNode = GlobalSnapshot.DEFAULT_NODE;
        Function1 startFunction = range != null ? range.getStartFunction() : null;
        if (startFunction == null) {
            startFunction = GlobalSnapshot.EMPTY_WINDOW.startFunction;
        }
        return GlobalSnapshot.mergeFunctions(function1, startFunction, z);
    }

    /**
     * Picks one end function. If either side is null, or both are the same object, the non-null
     * one is returned, with the caller's preferred. Otherwise both are wrapped in a
     * CombinedFunction with tag 1. Example: caller null and delegate f gives f; caller g and
     * delegate f gives CombinedFunction(g, f, 1).
     */
    private static Function1 mergeEnd(RangeWindow range, Function1 function1) {
        Function1 endFunction = range != null ? range.getEndFunction() : null;
        if (endFunction == null) {
            endFunction = GlobalSnapshot.EMPTY_WINDOW.endFunction;
        }
        return function1 == null || endFunction == null || function1 == endFunction ? function1 == null ? endFunction : function1 : new CombinedFunction(function1, endFunction, 1);
    }

    @Override // unnamed.RangeWindow
    public final void setIndex(int i) {
        getDelegateOrDefault().setIndex(i);
    }

    @Override // unnamed.RangeWindow
    public final int getIndex() {
        return getDelegateOrDefault().getIndex();
    }

    @Override // unnamed.RangeWindow
    public final void clear() {
        ActivityChecks.throwUnsupported();
        throw null;
    }

    @Override // unnamed.RangeWindow
    public final long getWidth() {
        return getDelegateOrDefault().getWidth();
    }

    @Override // unnamed.RangeWindow
    public final RangeWindow slice(Function1 function1, Function1 function12) {
        // The new start is always merged with flag true, whatever forceDelegate holds.
        Function1 mergedStart = GlobalSnapshot.mergeFunctions(function1, this.startRange, true);
        Function1 end = this.endRange;
        // Applies the same choice as mergeEnd to this window's end function.
        Function1 combinedFunction = (function12 == null || end == null || function12 == end) ? function12 == null ? end : function12 : new CombinedFunction(function12, end, 1);
        // With forceDelegate set, the delegate slices with the fully merged functions and no
        // wrapper is created.
        if (this.forceDelegate) {
            return getDelegateOrDefault().slice(mergedStart, combinedFunction);
        }
        // Otherwise the delegate slices with only the end function, and a new wrapper adds the
        // start. That wrapper has forceDelegate false and propagateClose true, so finishing it
        // also finishes the delegate slice it owns.
        return new DelegatingRangeWindow(getDelegateOrDefault().slice(null, combinedFunction), mergedStart, combinedFunction, false, true);
    }

    @Override // unnamed.RangeWindow
    public final void setSelection(SelectionSet selectionSet) {
        ActivityChecks.throwUnsupported();
        throw null;
    }

    @Override // unnamed.RangeWindow
    public final Function1 getStart() {
        return this.startRange;
    }

    @Override // unnamed.RangeWindow
    public final RangeMode getMode() {
        return getDelegateOrDefault().getMode();
    }

    @Override // unnamed.RangeWindow
    public final void setMode(RangeMode rangeMode) {
        ActivityChecks.throwUnsupported();
        throw null;
    }

    @Override // unnamed.RangeWindow
    public final boolean isEmpty() {
        return getDelegateOrDefault().isEmpty();
    }

    @Override // unnamed.RangeWindow
    public final void reset() {
        ActivityChecks.throwUnsupported();
        throw null;
    }

    @Override // unnamed.RangeWindow
    public final void attach(SnapshotMutableStateBase snapshotMutableStateBase) {
        getDelegateOrDefault().attach(snapshotMutableStateBase);
    }

    @Override // unnamed.RangeWindow
    public final SelectionSet getSelection() {
        return getDelegateOrDefault().getSelection();
    }

    @Override // unnamed.RangeWindow
    public final Function1 getEndFunction() {
        return this.endRange;
    }

    @Override // unnamed.RangeWindow
    public final void setLimit(long j) {
        ActivityChecks.throwUnsupported();
        throw null;
    }

    @Override // unnamed.RangeWindow
    public final KeyFormatter getFormatter() {
        return getDelegateOrDefault().getFormatter();
    }

    @Override // unnamed.RangeWindow
    public final void finish() {
        // The delegate is finished only when propagateClose is set, so a delegate passed in with
        // propagateClose false stays open after this wrapper finishes.
        this.disposed = true;
        if (this.propagateClose) {
            RangeWindow range = this.delegate;
            if (range != null) {
                range.finish();
            }
        }
    }

    /**
     * Every forwarded call goes through here, so a null delegate behaves as the global empty
     * window.
     */
    public final RangeWindow getDelegateOrDefault() {
        RangeWindow range = this.delegate;
        if (range == null) {
            range = GlobalSnapshot.EMPTY_WINDOW;
        }
        return range;
    }

    @Override // unnamed.RangeWindow
    public final void flush() {
        getDelegateOrDefault().flush();
    }

    @Override // unnamed.RangeWindow
    public final Function1 getStartFunction() {
        return this.startRange;
    }
}
