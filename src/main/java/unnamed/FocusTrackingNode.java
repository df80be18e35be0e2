/*
 * Modifier node that wraps a FocusNode and tracks its focus state. The constructor attaches a
 * FocusNode whose change callback points back at this node by method name. onObserve fetches a
 * focus requester and, while focused, swaps it in for the old one; onDetach releases it. The
 * FocusStateHolder receives focus interaction events immediately when the node is detached,
 * otherwise through coroutines launched in the node's scope.
 */
package unnamed;

public final class FocusTrackingNode extends ModifierNodeBase implements FocusTargetMarker, LayoutMarker, LocalConsumer {

    public final FocusNode focusNode;

    /**
     * Held from onObserve until onDetach or the next swap, and released before being dropped.
     */
    public FocusRequesterRef focusRequester;

    public FocusStateHolder focusState;

    /**
     * Event waiting to be delivered to the current holder; setFocusState hands it over and clears
     * it.
     */
    public PendingFocus pendingFocus;

    public final ModifierLocalKey modifierLocal;

    public FocusTrackingNode(FocusStateHolder initialFocus, int initialElevation,
                             ModifierLocalKey modifierLocal) {

        this.focusState = initialFocus;
        this.modifierLocal = modifierLocal;

        FocusNode node = new FocusNode(initialElevation,
                new FocusChangeReference(2, this, FocusTrackingNode.class, "onFocusStateChange",
                        "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                        (byte) 1),
                10);
        this.attachNode(node);
        this.focusNode = node;
    }

    @Override
    public final void onObserve() {

        FocusResultHolder initialHolder = new FocusResultHolder();

        EventUtils2.dispatch(this, new ActionDispatcher2(initialHolder, this, (byte) 23));

        FocusRequesterRef initialRequester = (FocusRequesterRef) initialHolder.result;
        // When not focused, the fetched requester is discarded and any old one stays held.
        if (this.focusNode.getProperties().isFocused()) {

            FocusRequesterRef prevRequester = this.focusRequester;
            if (prevRequester != null) {
                prevRequester.release();
            }

            if (initialRequester != null) {
                initialRequester.request();
            }

            this.focusRequester = initialRequester;
        }
    }

    // Swaps the holder; the old one first receives the pending focus event, if any.
    public final void setFocusState(FocusStateHolder newValue) {

        // Comparison goes through EventUtils2.areEqual, so passing an equal holder keeps the
        // pending event instead of flushing it.
        if (!EventUtils2.areEqual(this.focusState, newValue)) {

            if (this.focusState != null) {
                PendingFocus pendingFocusEvent = this.pendingFocus;
                if (pendingFocusEvent != null) {
                    this.focusState.apply(new PendingFocusRequest(pendingFocusEvent));
                }
            }

            // Cleared even when there was no old holder, so that pending event is dropped rather
            // than passed to newValue.
            this.pendingFocus = null;
            this.focusState = newValue;
        }
    }

    @Override
    public final boolean shouldMergeDescendants() {

        return false;
    }

    @Override
    public final void applySemantics(SemanticsConfigReceiver receiver) {

        boolean focused = this.focusNode.getProperties().isFocused();

        receiver.set(SemanticKeys.focused, focused);

        FocusRequestAction requestAction = new FocusRequestAction(
                0,
                this,
                FocusTrackingNode.class,
                "requestFocus",
                "requestFocus()Z",
                0,
                (byte) 4);

        receiver.set(SemanticActionKeys.requestFocus, new LabeledAction(null, requestAction));
    }

    @Override
    public final void onDetach() {

        FocusRequesterRef ref = this.focusRequester;
        if (ref != null) {
            ref.release();
        }

        this.focusRequester = null;
    }

    public final void requestFocusChange(FocusStateHolder newState, InteractionEvent pendingEvent) {

        // Detached nodes apply the event synchronously to the given holder.
        if (!(this.attached)) {
            newState.apply(pendingEvent);
        } else {

            CoroutineNode coroutineNode = (CoroutineNode) getScope();
            ScopeHandle handle = (ScopeHandle) coroutineNode.attributes.get(AboutPolicy.JOB_KEY);
            // If the scope carries a job, a child FocusCallback task is launched first and handed
            // to LaunchTask; otherwise LaunchTask gets null.
            PendingTask childJob = (handle != null) ? handle.launchChild(new FocusCallback(newState, pendingEvent, (byte) 23)) : null;

            GeneratedBase.launchCoroutine(getScope(), null, 0
                    , new LaunchTask(newState, pendingEvent, childJob, null, (byte) (20))
                    , 3);
        }
    }
}
