/*
 * Tracks press, key and focus interaction for a pressable element, recording presses into a shared
 * UiState and exposing click semantics. Pointer presses start in startPointerPress or startPressAt
 * and finish in onPointerEnd or releasePress, keyed by the pressPoint and longPressPoint fields or
 * by the pending pressJob. Key presses are stored per key id in pointerMap by onKeyDown. The
 * provider node is built lazily by ensureProvider. update resyncs every parameter and rebuilds
 * that node when anything relevant changed. onDetach and releaseAll remove outstanding presses
 * from the state and clear the press fields.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class PressableView extends BaseElement implements KeyHandler, PointerHandler, ThemeAware, LayoutMarker, HoverHandler, PopulateHandler, StateHolder {
    public FocusProvider provider;
    public boolean hasFocusRing;
    public String label;
    public Theme theme;
    public boolean interactive;
    public ClickHandler onCancel;
    /**
     * Built once in the constructor; update and onAttach only attach or detach it and refresh its
     * state, so it is never replaced.
     */
    public final hcr focusHandler;
    /**
     * Created lazily by ensureProvider; nulling it is how update forces a rebuild, since
     * ensureProvider returns early while it is set.
     */
    public ProviderNode providerNode;
    public FocusProvider focusProvider;
    public PressPoint pressPoint;
    public PressPoint longPressPoint;
    public SelectionState selection;
    /**
     * Set only when a press is deferred because hasScrollableParent returned true; onPointerEnd
     * and releasePress cancel it instead of touching a point.
     */
    public dsl pressJob;
    public String stateName;
    /**
     * Maps a key id from KeyUtils.keyId to the PressPoint recorded when that key went down, so the
     * matching key-up can find it.
     */
    public final PointerMap pointerMap;
    public FocusRequest focusRequest;
    /**
     * Packed pair of float bits (high half x, low half y) used as the position of key presses.
     */
    public long lastPosition;
    public UiState state;
    public UiState previousState;
    /**
     * Mirrors whether previousState is null, meaning no state was supplied from outside; update
     * compares it to detect a transition.
     */
    public boolean detached;

    public PressableView(UiState state, FocusProviderImpl focusProvider, boolean hasFocusRing, boolean interactive, String label, Theme theme, ClickHandler onCancel) {
        this.state = state;
        this.provider = focusProvider;
        this.hasFocusRing = hasFocusRing;
        this.label = label;
        this.theme = theme;
        this.interactive = interactive;
        this.onCancel = onCancel;
        // The handler shares the caller's state (possibly null) and is given a reference to this
        // element's onFocusChange(boolean).
        this.focusHandler = new hcr(state, 0, new arn(1, this, PressableView.class, "onFocusChange", "onFocusChange(Z)V", 0, (byte) 0));
        this.stateName = "idle";
        this.pointerMap = MapFactory.create();
        this.lastPosition = 0L;
        UiState prev = state;
        this.previousState = prev;
        // previousState keeps the externally supplied state, while state may later be replaced by
        // one that ensureProvider creates itself.
        this.detached = prev == null;
    }

    /**
     * Called by onKeyDown when a recorded key is released, so a completed key press ends in
     * dismiss.
     */
    public void onBackKey(KeyEvent event) {
        dismiss();
    }

    /**
     * Idempotent: once providerNode exists it returns at once, and with no provider chosen it does
     * nothing and can be retried later.
     */
    public final void ensureProvider() {
        if (providerNode != null) return;

        // The focus-ring setting selects which of the two provider fields supplies the node.
        FocusProvider prov = hasFocusRing ? focusProvider : provider;
        if (prov == null) return;

        UiState st = state;
        // With no external state a fresh UiState is created and kept in state, but previousState
        // stays null so onDetach knows to drop it.
        if (st == null) {
            st = new UiState();
            state = st;
        }

        focusHandler.setFocusState(st);
        // Passes state, not st; both refer to the same object here after the assignment above.
        ProviderNode newNode = prov.createNode(state);
        attach(newNode);
        providerNode = newNode;
    }

    /**
     * Closes the nearest Dismissable found under CLOSABLE_KEY when there is one, then always
     * invokes onCancel, which must therefore be non-null.
     */
    public final void dismiss() {
        Dismissable dismissable = (Dismissable) FormatUtils.locate(this, LocalGroup.CLOSABLE_KEY);
        if (dismissable != null) {
            dismissable.close();
        }
        onCancel.invoke();
    }

    /**
     * Applies new parameters in place, comparing each with the current value so unchanged inputs
     * cost nothing; changed records whether the provider node must be rebuilt.
     */
    public final void update(UiState newState, FocusProvider newProvider, boolean hasFocusRing, boolean interactive,
                             String label, Theme theme, ClickHandler onCancel) {
        UiState prevState = previousState;
        UiState currentState = state;

        byte changed = 0;

        // Presses are released while state still points at the old state, so they are removed from
        // the state that holds them before the swap.
        if (!BooleanChecks.areSame(prevState, newState)) {
            releaseAll();
            currentState = newState;
            previousState = currentState;
            state = currentState;
            changed = 1;
        }
        if (!BooleanChecks.areSame(provider, newProvider)) {
            provider = newProvider;
            changed = 1;
        }

        // Only a change in the flag marks a rebuild; turning the ring on also schedules
        // updateFocus.
        if (this.hasFocusRing != hasFocusRing) {
            this.hasFocusRing = hasFocusRing;
            if (hasFocusRing) {
                updateFocus();
            }
            changed = 1;
        }

        if (this.interactive != interactive) {
            hcr node = focusHandler;
            if (interactive) {
                attach(node);
            } else {
                detach(node);
                releaseAll();
            }
            AdConstants.notifyChanged(this);

            // Going non-interactive also drops the focus request and resets stateName, so no
            // pressed or focused state survives.
            if (!interactive) {
                FocusRequest prevRequest = focusRequest;
                if (prevRequest != null) {
                    detach(prevRequest);
                }
                focusRequest = null;
                stateName = "idle";
            }
            this.interactive = interactive;
        }

        if (!BooleanChecks.areSame(this.label, label)) {
            this.label = label;
            AdConstants.notifyChanged(this);
        }

        if (!BooleanChecks.areSame(this.theme, theme)) {
            this.theme = theme;
            AdConstants.notifyChanged(this);
        }

        // Assigned unconditionally; a new handler alone never triggers a rebuild.
        this.onCancel = onCancel;

        // Detach/reattach logic
        boolean wasDetached = detached;
        UiState stateAfter = previousState;
        int rebuild = 1;
        boolean isNowDetached = false;
        // A transition of previousState to or from null. For example, null to S with no
        // providerNode leaves rebuild at 1, forcing a node for S even if nothing else changed.
        if (wasDetached != (stateAfter == null)) {
            if (stateAfter == null) {
                isNowDetached = true;
            }
            detached = isNowDetached;
            // Otherwise, when state is newly supplied and no node exists yet, rebuild stays 1.
            if (isNowDetached || providerNode != null) {
                rebuild = changed;
            }
        } else {
            rebuild = changed;
            isNowDetached = wasDetached;
        }

        // An existing node is always detached and recreated; a missing one is created only while a
        // state is supplied. When previousState became null, state is null too, so ensureProvider
        // builds a private UiState for the new node.
        if (rebuild != 0) {
            ProviderNode existingNode = providerNode;
            if (existingNode == null) {
                if (!isNowDetached) {
                    providerNode = null;
                    ensureProvider();
                }
            } else {
                detach(existingNode);
                providerNode = null;
                ensureProvider();
            }
        }

        // Runs on every update so the focus handler follows any state replaced above or created by
        // ensureProvider.
        focusHandler.setFocusState(state);
    }

    /**
     * Removes every outstanding press from state, each wrapped in a PointerKey or SelectionKey,
     * then clears all press fields so later end or release calls find nothing.
     */
    public final void releaseAll() {
        UiState st = state;
        if (st != null) {
            PressPoint press = pressPoint;
            if (press != null) {
                st.remove(new PointerKey(press));
            }

            press = longPressPoint;
            if (press != null) {
                st.remove(new PointerKey(press));
            }

            SelectionState selection = this.selection;
            if (selection != null) {
                st.remove(new SelectionKey(selection));
            }

            PointerMap map = pointerMap;
            Object[] keys = map.keys;
            long[] valuesControl = map.control;

            // The control array holds one long per group of eight slots. With length 3, loopLimit
            // is 1, so groups 0 and 1 are scanned; with fewer than 2 longs the scan is skipped.
            int loopLimit = (valuesControl.length - 2);
            if (loopLimit >= 0) {
                boolean allProcessed = false;
                int groupIndex = 0;

                do {
                    long group = valuesControl[groupIndex];

                    // a group whose control bytes are not all empty holds at least one entry
                    if ((((~group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L)) {
                        // For every group before the last, limit is 8. At groupIndex == loopLimit
                        // the sign trick yields 1, so the final group scans only 7 slots.
                        int limit = 8 - (~(groupIndex - loopLimit) >>> 31);

                        for (int j = 0; j < limit; j++) {
                            // A control byte below 128 marks an occupied slot, whose key at index
                            // groupIndex*8+j is a stored PressPoint.
                            if ((group & 255L) < 128L) {
                                int index = (groupIndex << 3) + j;
                                PressPoint pt = (PressPoint) keys[index];
                                st.remove(new PointerKey(pt));
                            }
                            group >>= 8;
                        }

                        if (limit != 8) {
                            allProcessed = true;
                        }
                    }

                    if (groupIndex == loopLimit) {
                        allProcessed = true;
                    }

                    groupIndex++;
                } while (!allProcessed);
            }
        }

        // The fields are cleared even when state is null, so no stale point outlives the release.
        pressPoint = null;
        longPressPoint = null;
        selection = null;

        pointerMap.clear();
    }

    /**
     * The flag selects which point is released: true uses longPressPoint, false uses pressPoint.
     */
    public final void releasePress(boolean isPrimary) {
        UiState st = state;
        if (st == null) return;

        dsl job = pressJob;
        // A deferred press whose job passes the 贙() check is cancelled outright, and no point is
        // released.
        boolean jobIsActive = job != null && job.贙();

        if (jobIsActive) {
            dsl target = pressJob;
            if (target != null) {
                target.cancel(null);
            }
        } else {
            PressPoint point;

            if (isPrimary) {
                point = longPressPoint;
            } else {
                point = pressPoint;
            }

            // Each release wraps the point in a PointerKey. When the scope's context holds a
            // parent job, an operation for this state and key is registered on it and the
            // resulting handle is passed into ReleaseCoroutine.
            if (point != null) {
                PointerKey key = new PointerKey(point);

                AboutPolicy policy = AboutPolicy.JOB_KEY;
                dsl parentJob = (dsl) ((ScopeContext) getScope()).context.get(policy);
                Task handle = null;
                if (parentJob != null) {
                    InstructionDecoder timeoutOp = new InstructionDecoder(st, key, (byte) 0);
                    handle = parentJob.齾(timeoutOp);
                }

                hxl scope = getScope();
                ReleaseCoroutine coroutine = new ReleaseCoroutine(st, key, handle, null, (byte) 0);
                int flags = 5 & 3;
                WasmMemory.齃(scope, null, 0, coroutine, 3);
            }
        }

        // The chosen field is cleared on both branches, so a second call does nothing.
        if (isPrimary) {
            longPressPoint = null;
        } else {
            pressPoint = null;
        }
    }

    public boolean onHandleKey(KeyEvent event) {
        return false;
    }

    /**
     * Records the centre of the pointer area for later key presses, ensures the provider, and for
     * interactive elements attaches a focus request once and reacts to main-group actions 4 and 5.
     */
    @Override
    public void onPointerEvent(gty pointerEvent, PointerGroup pointerGroup, long point) {
        // centre of the packed integer size, stored as packed floats
        long center = point >> 33 << 32 | point << 32 >> 33 & 0xffffffffL;
        // For example, a point packing width 100 and height 40 gives centre 50,20, stored as the
        // bits of 50.0f and 20.0f.
        this.lastPosition = (long) Float.floatToRawIntBits((int) (center >> 32)) << 32
                | Float.floatToRawIntBits((int) (center & 0xffffffffL)) & 0xffffffffL;
        ensureProvider();

        if (!interactive) {
            return;
        }

        // The focus request is created once and kept until onDetach or update turns interactivity
        // off.
        if (focusRequest == null) {
            FocusRequest request = new FocusRequest(this);
            attach(request);
            focusRequest = request;
        }

        if (pointerGroup == PointerGroup.Main) {
            byte action = pointerEvent.action;
            if (action == 4) {
                hxl scope = getScope();
                StateCoroutine coroutine = new StateCoroutine(this, null, (byte) 0);
                WasmMemory.齃(scope, null, 0, coroutine, 3);
            } else if (action == 5) {
                hxl scope = getScope();
                StateCoroutine coroutine = new StateCoroutine(this, null, (byte) 1);
                WasmMemory.齃(scope, null, 0, coroutine, 3);
            }
        }
    }

    /**
     * updateFocus runs first; the provider node is created only while a state is supplied, and the
     * focus handler is attached only while interactive.
     */
    @Override
    public final void onAttach() {
        updateFocus();
        if (!detached) {
            ensureProvider();
        }
        if (interactive) {
            attach(focusHandler);
        }
    }

    @Override
    public final void onDetach() {
        releaseAll();
        // A null previousState means state, if set, was created by ensureProvider, so it is
        // dropped and recreated fresh on the next use.
        if (previousState == null) {
            state = null;
        }
        ProviderNode node = providerNode;
        if (node != null) {
            detach(node);
        }
        providerNode = null;
        FocusRequest request = focusRequest;
        if (request != null) {
            detach(request);
        }
        focusRequest = null;
    }

    @Override
    public final boolean supportsPointer() {
        return true;
    }

    /**
     * Returns true when the event was consumed: a new key-down of a supported key, a key-down that
     * onHandleKey accepts, or a key-up matching a recorded key-down.
     */
    @Override
    public final boolean onKeyDown(KeyEvent event) {
        ensureProvider();
        long keyId = KeyUtils.keyId(event);

        boolean interactiveSupported = interactive && KeyUtils.actionOf(event) == 2 && BaseActivityComponent.isSupportedEvent(event);
        PointerMap pMap = pointerMap;

        if (interactiveSupported) {
            byte mode;
            // Only the first down of a key records a point at lastPosition; repeats reuse it and
            // fall through to onHandleKey.
            if (!pMap.contains(keyId)) {
                PressPoint point = new PressPoint(lastPosition);
                pMap.put(keyId, point);

                if (state != null) {
                    hxl scope = getScope();
                    KeyPressCoroutine coroutine = new KeyPressCoroutine(this, point, null, (byte) 2);
                    WasmMemory.齃(scope, null, 0, coroutine, 3);
                }
                mode = 1;
            } else {
                mode = 0;
            }

            if (!onHandleKey(event) && mode == 0) {
                return false;
            }
        } else {
            // Anything that is neither an interactive supported down (action 2) nor up (action 1)
            // is not consumed.
            if (!interactive || KeyUtils.actionOf(event) != 1 || !BaseActivityComponent.isSupportedEvent(event)) {
                return false;
            }

            // Removing the point means a second up for the same key finds nothing and returns
            // false.
            PressPoint point = (PressPoint) pMap.remove(keyId);
            if (point != null) {
                if (state != null) {
                    hxl scope = getScope();
                    KeyPressCoroutine coroutine = new KeyPressCoroutine(this, point, null, (byte) 3);
                    WasmMemory.齃(scope, null, 0, coroutine, 3);
                }
                onBackKey(event);
            }
            if (point == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Yields true when an ancestor under FocusRequest.KEY sets the result, or else when any
     * Android ancestor ViewGroup asks to delay child pressed state. The walk stops at the first
     * true, a null parent or a non-ViewGroup parent.
     */
    public final boolean hasScrollableParent() {
        ResultRef fr = new ResultRef();
        ResultSetter setter = new ResultSetter(fr, (byte) 2);
        ResultWrapper wrapper = new ResultWrapper(setter, (byte) 1);

        NodeTraversal.observe(this, FocusRequest.KEY, wrapper);

        if (fr.value != null) {
            return true;
        }

        int mode = LayoutConfig.MODE;
        ViewParent hostView = AppUtils.getAndroidView(this).getParent();
        boolean result = false;

        while (result == false && hostView != null && hostView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) hostView;
            result = result | vg.shouldDelayChildPressedState();
            hostView = vg.getParent();
        }

        return result;
    }

    @Override
    public final boolean onKeyLong(KeyEvent event) {
        return false;
    }

    @Override
    public final String getStateName() {
        return stateName;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    public void onHoverExit() {
    }

    /**
     * Ends a press: with an eligible pending job, the job is cancelled and MultiStateCoroutine
     * receives it along with the pointer id; otherwise the point picked by isLongPress is passed
     * to PointerCoroutine.
     */
    public final void onPointerEnd(long pointerId, boolean isLongPress) {
        UiState st = state;
        if (st == null) return;

        dsl job = pressJob;
        if (job != null && job.贙()) {
            job.cancel(null);

            hxl scope = getScope();
            MultiStateCoroutine coroutine = new MultiStateCoroutine(job, pointerId, st, null, (byte) 0);
            WasmMemory.齃(scope, null, 0, coroutine, 3);
        } else {
            PressPoint point;

            if (isLongPress) {
                point = longPressPoint;
            } else {
                point = pressPoint;
            }

            if (point != null) {
                hxl scope = getScope();
                PointerCoroutine coroutine = new PointerCoroutine(point, st, null);
                WasmMemory.齃(scope, null, 0, coroutine, 3);
            }
        }

        // The point field is cleared on either branch, matching releasePress.
        if (isLongPress) {
            longPressPoint = null;
        } else {
            pressPoint = null;
        }
    }

    /**
     * Sets the role from theme, a click action labelled with label, and either the focus handler's
     * semantics or the INVISIBLE flag, then lets subclasses add more via onPopulateExtra.
     */
    @Override
    public final void onPopulate(SemanticsBuilder sb) {
        Theme t = theme;
        if (t != null) {
            SemanticsUtils.setRole(sb, t.role);
        }
        String lbl = label;

        ActionCallback cb = new ActionCallback(this, (byte) 1);
        ReflectedCallable[] defaults = SemanticsUtils.DEFAULT_ACTIONS;
        sb.set(SemanticsKeys.CLICK_ACTION, new ClickAction(lbl, cb));

        if (interactive) {
            focusHandler.applySemantics(sb);
        } else {
            sb.set(SemanticsKeys2.INVISIBLE, gof.鱭);
        }

        onPopulateExtra(sb);
    }

    public void onPopulateExtra(SemanticsBuilder sb) {
    }

    /**
     * Under a scrollable parent the press is deferred into pressJob and no point field is set yet;
     * otherwise longPressPoint is set before its coroutine starts.
     */
    public final void startPointerPress(PointerDown downEvent) {
        UiState st = state;
        if (st == null) return;

        PressPoint point = new PressPoint(downEvent.position);
        boolean hasScroll = hasScrollableParent();

        if (hasScroll) {
            hxl scope = getScope();
            DelayedForwardLambda coroutine = new DelayedForwardLambda(st, point, this, null, (byte) 0);
            dsl job = WasmMemory.齃(scope, null, 0, coroutine, 3);
            pressJob = job;
        } else {
            longPressPoint = point;

            hxl scope = getScope();
            PointerCoroutine coroutine = new PointerCoroutine(st, point, null, (byte) 1);
            WasmMemory.齃(scope, null, 0, coroutine, 3);
        }
    }

    /**
     * Same flow as startPointerPress, but the immediate case stores pressPoint and the coroutines
     * use mode 1 and 2.
     */
    public final void startPressAt(PressDetails details) {
        UiState st = state;
        if (st == null) return;

        PressPoint point = new PressPoint(details.position);
        boolean hasScroll = hasScrollableParent();

        if (hasScroll) {
            hxl scope = getScope();
            DelayedForwardLambda coroutine = new DelayedForwardLambda(st, point, this, null, (byte) 1);
            dsl job = WasmMemory.齃(scope, null, 0, coroutine, 3);
            pressJob = job;
        } else {
            pressPoint = point;

            hxl scope = getScope();
            PointerCoroutine coroutine = new PointerCoroutine(st, point, null, (byte) 2);
            WasmMemory.齃(scope, null, 0, coroutine, 3);
        }
    }

    /**
     * Scheduled only while the focus ring is on; called from onAttach and when update turns the
     * ring on.
     */
    @Override
    public final void updateFocus() {
        boolean ringEnabled = hasFocusRing;

        if (ringEnabled) {
            byte mode = 0;
            BooleanChecks.schedule(this, new ActionCallback(this, mode));
        }
    }

    /**
     * Returns half the amount by which the viewport, converted to local coordinates, exceeds the
     * given integer size on each axis, as packed float bits. For example, viewport 200x100 and
     * size 120x100 give 40.0f and 0.0f.
     */
    public final long clampOffset(long position) {
        ViewportProvider queryProvider = (ViewportProvider) FormatUtils.locate(this, LocalGroup.VIEWPORT_KEY);
        long viewportSize = queryProvider.getSize();

        long boundsVal = WasmMemory.getOwner(this).converter.toLocal(viewportSize);

        float worldX = Float.intBitsToFloat((int) (boundsVal >> 32));
        float worldY = Float.intBitsToFloat((int) (boundsVal & 0xffffffffL));

        int currentWidth = (int) (position >> 32);
        float wDiff = worldX - currentWidth;
        // A size larger than the viewport clamps to 0 rather than going negative, so a 250-wide
        // size gives an x of 0.0f.
        wDiff = Math.max(0.0f, wDiff);

        int currentHeight = (int) (position & 0xffffffffL);
        float hDiff = worldY - currentHeight;
        hDiff = Math.max(0.0f, hDiff);

        float xVal = wDiff / 2.0f;
        float yVal = hDiff / 2.0f;

        int rawX = Float.floatToRawIntBits(xVal);
        int rawY = Float.floatToRawIntBits(yVal);

        return ((long) rawX << 32) | ((long) rawY & 4294967295L);
    }
}
