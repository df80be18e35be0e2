/*
 * Holds per-node layout state for a Flag owner and keeps two counters, depthA and countB, that
 * spread up the parent chain. Each counter is fed by a pair of booleans (flagA/flagB for depthA,
 * flagC/flagD for countB): the pair adds one while either is on, and when a node's counter moves
 * between zero and nonzero its parent's counter moves by one. updateState turns those flags on
 * from the owner's stage, applyPending copies changed values from the handler and pending request
 * and schedules the parent, and runSnapshotMeasure observes the owner's measurement and sets
 * handler dirty bits. Plain list-layout fields used only by toString sit alongside.
 */
package unnamed;

// 节点状态持有者
public final class LayoutState {
    /**
     * Casts the value in the owner's delegateHolder, so anything other than a Delegate there fails
     * with ClassCastException.
     */
    public final Delegate delegate() {return (Delegate) owner.delegateHolder.value;}

    public final Flag owner;

    public final NodeHandler handler;

    /**
     * flagC and flagD form one pair; while either is true the pair contributes one to countB.
     */
    public boolean flagC;

    public boolean flagD;

    public int depthFlag;

    /**
     * May be null, which skips request handling in applyPending and makes runSnapshotMeasure
     * return at once.
     */
    public PendingRequest pending;

    public boolean flagE;

    /**
     * flagA and flagB form the pair that contributes one to depthA.
     */
    public boolean flagB;

    public boolean flagA;

    /**
     * When changed only through the setters, this equals the own pair's share (0 or 1) plus the
     * number of children whose depthA is nonzero.
     */
    public int depthA;

    public boolean wantsLayout;

    public boolean measured;
    public boolean ready;
    /**
     * Starts at 5; updateState reacts to 3 and 4, and runSnapshotMeasure sets 2 while observing
     * and 5 afterwards.
     */
    public int stage;
    public int countA;

    public boolean dirty;
    public int countB;

    /**
     * Copies a value only when its change flag is set, clears that flag first, then schedules the
     * parent; the request path reads through the request node's delegate root instead of this
     * node's handler.
     */
    public final void applyPending() {
        // 处理handler的结果
        NodeHandler h = handler;
        // When both the last and the current value are null nothing happens and valueChanged stays
        // set for a later call.
        if (h.lastValue != null || h.node.delegate().getValue() != null) {
            if (h.valueChanged) {
                h.valueChanged = false;
                h.lastValue = h.node.delegate().getValue();
                Flag parent = owner.getParent();
                if (parent != null) {
                    Flag.scheduleUpdate(parent, false, 7);
                }
            }
        }


        // 处理pendingRequest结果
        PendingRequest r = pending;
        if (r != null) {
            LayoutState d = r.node;

            if (r.cachedValue != null || d.delegate().getRoot().pending.getValue() != null) {
                if (r.dirty) {
                    r.dirty = false;
                    r.cachedValue = d.delegate().getRoot().pending.getValue();
                    // A root owner schedules its parent right away; any other owner uses the
                    // deferred scheduleUpdateLater.
                    if (FlagHelper.isRoot(owner)) {
                        Flag parent = owner.getParent();
                        if (parent != null) {
                            Flag.scheduleUpdate(parent, false, 7);
                        }
                    } else {
                        Flag parent = owner.getParent();
                        if (parent != null) {
                            Flag.scheduleUpdateLater(parent, false, 7);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on a real change, and moves depthA only when flagA is off, so the pair counts
     * once; e.g. flagA false, depthA 0: setFlagB(true) gives 1, and a later setFlagA(true) leaves
     * it at 1.
     */
    public final void setFlagB(boolean value) {
        if (flagB != value) {
            flagB = value;
            boolean other = flagA;
            if (value) {
                if (!other) {
                    setCountA(depthA + 1);
                }
            } else if (!other) {
                setCountA(depthA - 1);
            }
        }
    }

    /**
     * Works on the request's node, which need not be this one: records frameTime on the request,
     * runs the observer over the owner with the request's measureScope, marks the node measured,
     * then sets measure and layout dirty for a root owner or place dirty otherwise.
     */
    public final void runSnapshotMeasure(long frameTime) {
        PendingRequest request = pending;
        if (request == null) {
            return;
        }
        LayoutState node = request.node;
        node.stage = 2;
        Flag owner = node.owner;
        node.dirty = false;

        request.frameTime = frameTime;

        // The owner's view must be a ComposeOwnerView, or the cast throws.
        SnapshotObserver observer = ((ComposeOwnerView) ViewLookup.findOwnerView(owner)).getSnapshotObserver();
        ScopeRef scope = request.measureScope;

        DispatchFunction onMeasured = observer.callback;
        observer.dispatcher.observe(owner, onMeasured, scope);
        node.measured = true;
        node.flagE = true;
        boolean isRoot = FlagHelper.isRoot(owner);
        NodeHandler h = node.handler;
        if (isRoot) {
            h.measureDirty = true;
            h.layoutDirty = true;
        } else {
            h.placeDirty = true;
        }
        node.stage = 5;
    }

    public final void setFlagA(boolean value) {
        if (flagA != value) {
            flagA = value;
            boolean other = flagB;
            if (value) {
                if (!other) {
                    setCountA(depthA + 1);
                }
            } else if (!other) {
                setCountA(depthA - 1);
            }
        }
    }

    /**
     * Propagates only on a zero/nonzero switch, so a parent counts each child once whatever its
     * size; e.g. child 0→2 raises the parent by one, 2→1 leaves it, 1→0 lowers it. Recursion stops
     * at a null parent or parent state.
     */
    public final void setCountA(int depth) {
        int previous = depthA;
        depthA = depth;
        if ((previous == 0) != (depth == 0)) {
            Flag parent = owner.getParent();
            LayoutState parentState = parent != null ? parent.layoutState : null;
            if (parentState != null) {
                if (depth == 0) {
                    parentState.setCountA(parentState.depthA - 1);
                } else {
                    parentState.setCountA(parentState.depthA + 1);
                }
            }
        }
    }

    /**
     * Uses the owner's layoutState stage; 3 or 4 sets flagC when handler.direct is true, otherwise
     * flagD, and 4 also sets flagB when a ready request exists, otherwise flagA. Flags are only
     * turned on here.
     */
    public final void updateState() {
        int current = owner.layoutState.stage;
        if (current == 3 || current == 4) {
            if (handler.direct) {
                setFlagC(true);
            } else {
                setFlagD(true);
            }
        }

        if (current == 4) {
            PendingRequest request = pending;
            if (request != null && request.ready) {
                setFlagB(true);
            } else {
                setFlagA(true);
            }
        }
    }

    /**
     * Same zero/nonzero propagation as setCountA, applied to countB.
     */
    public final void setCountB(int depth) {
        int previous = countB;
        countB = depth;
        if ((previous == 0) != (depth == 0)) {
            Flag parent = owner.getParent();
            LayoutState parentState = parent != null ? parent.layoutState : null;
            if (parentState != null) {
                if (depth == 0) {
                    parentState.setCountB(parentState.countB - 1);
                } else {
                    parentState.setCountB(parentState.countB + 1);
                }
            }
        }
    }

    /**
     * countB rises only when the first of flagC and flagD turns on and falls only when both are
     * off.
     */
    public final void setFlagD(boolean value) {
        if (flagD != value) {
            flagD = value;
            boolean other = flagC;
            if (value) {
                if (!other) {
                    setCountB(countB + 1);
                }
            } else if (!other) {
                setCountB(countB - 1);
            }
        }
    }

    public final void setFlagC(boolean value) {
        if (flagC != value) {
            flagC = value;
            boolean other = flagD;
            if (value) {
                if (!other) {
                    setCountB(countB + 1);
                }
            } else if (!other) {
                setCountB(countB - 1);
            }
        }
    }

    /**
     * Starts at stage 5 with all flags and counters clear; the handler is built last and is handed
     * this before construction ends.
     */
    public LayoutState(Flag flag) {
        super();
        owner = flag;
        wantsLayout = false;
        measured = false;
        ready = false;
        stage = 5;
        countA = 0;
        countB = 0;
        flagD = false;
        flagE = false;
        flagC = false;
        depthA = 0;
        flagA = false;
        flagB = false;
        handler = new NodeHandler(this);
    }

    // The list-layout state that was kept as a second class of this name.

    public int available;
    public int currentPosition;
    public int endLine;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public boolean stopInFocusable;
    public boolean recycle;
    public boolean infinite;

    /**
     * Prints only six of the list-layout fields; the node state and the three boolean list fields
     * are left out.
     */
    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + "}";
    }
}
