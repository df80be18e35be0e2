/*
 * Drag callback that steers either a BottomSheetBehavior (mode 0) or a SideSheetBehavior, casting
 * sheet in each branch. It decides whether a touched view may be captured, clamps movement on one
 * axis and fixes it on the other, and reports moves back to the behaviour. On release it picks a
 * target state (3 by default, else 4, 5 or 6) and passes it, with true, to ئ or 攢. Behaviour
 * fields are read directly, so each call sees the current state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends CoroutineHelpers {
    // 0: bottom sheet, otherwise side sheet
    public final int mode;
    /**
     * Must be a BottomSheetBehavior when mode is 0 and a SideSheetBehavior otherwise. Every branch
     * casts it, so a mismatch throws ClassCastException.
     */
    public final WindowBehavior sheet;

    public SheetDragCallback(WindowBehavior sheet, int n) {
        this.mode = n;
        this.sheet = sheet;
    }

    /**
     * Bottom sheet: the proposed top is clamped, with ス() and getExpandedOffset() as bounds. Side
     * sheet: the current top is returned, so the view cannot move vertically.
     */
    @Override
    public final int clampViewPosition(View child, int top) {
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                return ClampUtils.clamp(top, bottomSheetBehavior.ス(), this.getExpandedOffset());
            }
            default:
                return child.getTop();
        }
    }

    /**
     * Only mode 1 is handled here, returning the sum of the side sheet's ス and 觾 fields. Any other
     * mode, including 0, falls back to the superclass.
     */
    @Override
    public int getFinalPosition(View child) {
        int n;
        switch (this.mode) {
            case 1: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                n = sideSheetBehavior.ス + sideSheetBehavior.觾;
            } break;
            default: n = super.getFinalPosition(child);
        }
        return n;
    }

    /**
     * State 1 is the only one acted on: the behaviour's 鶻(1) or ڭ(1) is then called if its 鱧 or 攢
     * flag is set.
     */
    @Override
    public final void onStateChanged(int newState) {
        switch (this.mode) {
            case 0: {
                if (newState == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                    if (bottomSheetBehavior.鱧) {
                        bottomSheetBehavior.鶻(1);
                    }
                }
            } break;
            default: {
                if (newState == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                    if (sideSheetBehavior.攢) {
                        sideSheetBehavior.ڭ(1);
                    }
                }
            } break;
        }
    }

    /**
     * The bottom sheet offset is try_ when 鰝 is true and 鬞 otherwise; clampViewPosition also uses
     * it as a bound.
     */
    @Override
    public int getExpandedOffset() {
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                return bottomSheetBehavior.鰝 ? bottomSheetBehavior.try_ : bottomSheetBehavior.鬞;
            }
            default:
                return super.getExpandedOffset();
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int targetState = 3;
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                // A non-negative vertical velocity goes through the detailed choice below. A
                // negative one keeps 3, unless ギ is false and the top lies beyond 闥, which gives
                // 6.
                if (!(yVelocity < 0.0F)) {
                    if (bottomSheetBehavior.鰝 && bottomSheetBehavior.驤(releasedChild, yVelocity)) {
                        // With 鰝 and 驤 accepting, a mainly vertical fling faster than ص gives 5.
                        // Otherwise the top is compared with the midpoint of ス() and try_: ス()=100
                        // and try_=900 give 500, so top 600 yields 5. Top 400 yields 3, or 6 if ギ
                        // is false and the top is at least as far from ス() as from 闥.
                        if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.ص)) {
                            int top = releasedChild.getTop();
                            int try_ = bottomSheetBehavior.try_;
                            if (top <= (bottomSheetBehavior.ス() + try_) / 2) {
                                if (!bottomSheetBehavior.ギ
                                        && Math.abs(releasedChild.getTop() - bottomSheetBehavior.ス())
                                        >= Math.abs(releasedChild.getTop() - bottomSheetBehavior.闥)) {
                                    targetState = 6;
                                }
                            } else {
                                targetState = 5;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        int top;
                        if (!bottomSheetBehavior.ギ
                                && Math.abs((top = releasedChild.getTop()) - bottomSheetBehavior.闥)
                                < Math.abs(top - bottomSheetBehavior.鬞)) {
                            targetState = 6;
                        } else {
                            targetState = 4;
                        }
                    } else {
                        // With zero or mainly horizontal velocity, position alone decides. If ギ is
                        // set, the result is 4 when the top is at least as close to 鬞 as to 讅,
                        // else 3. Otherwise a top not less than 闥 gives 6 if strictly nearer 闥
                        // than 鬞, else 4.
                        int top = releasedChild.getTop();
                        if (bottomSheetBehavior.ギ) {
                            if (Math.abs(top - bottomSheetBehavior.讅) >= Math.abs(top - bottomSheetBehavior.鬞)) {
                                targetState = 4;
                            }
                        } else {
                            int halfExpanded = bottomSheetBehavior.闥;
                            if (top < halfExpanded) {
                                if (top >= Math.abs(top - bottomSheetBehavior.鬞)) {
                                    targetState = 6;
                                }
                            } else if (Math.abs(top - halfExpanded) < Math.abs(top - bottomSheetBehavior.鬞)) {
                                targetState = 6;
                            } else {
                                targetState = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.ギ) {
                    int top = releasedChild.getTop();
                    SystemClock.uptimeMillis();
                    if (top > bottomSheetBehavior.闥) {
                        targetState = 6;
                    }
                }
                // The chosen state is passed with the released view and true; a release matching
                // none of the rules above stays at 3.
                bottomSheetBehavior.ئ(targetState, releasedChild, true);
                return;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Side sheet: when 鷨.驤 accepts the x velocity, the state stays 3. Otherwise 5 is
                // picked in three cases: 闥 accepts and then 蠛 or 鼜 does; a still or mainly
                // vertical release leaves left at least as close to ザ() as to 齉(); or 闥 rejects a
                // mainly horizontal fling.
                if (!sideSheetBehavior.鷨.驤(xVelocity)) {
                    if (sideSheetBehavior.鷨.闥(releasedChild, xVelocity)) {
                        if (sideSheetBehavior.鷨.蠛(xVelocity, yVelocity) || sideSheetBehavior.鷨.鼜(releasedChild)) {
                            targetState = 5;
                        }
                    } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        int left = releasedChild.getLeft();
                        if (Math.abs(left - sideSheetBehavior.鷨.齉()) >= Math.abs(left - sideSheetBehavior.鷨.ザ())) {
                            targetState = 5;
                        }
                    } else {
                        targetState = 5;
                    }
                }
                sideSheetBehavior.攢(targetState, releasedChild, true);
                return;
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        switch (this.mode) {
            case 0:
                return child.getLeft();
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Horizontal movement is clamped with 鷨.犩() and 鷨.囆() as bounds, while the bottom
                // sheet keeps the current left.
                return ClampUtils.clamp(left, sideSheetBehavior.鷨.犩(), sideSheetBehavior.鷨.囆());
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                int state = bottomSheetBehavior.豅;
                // Capture is refused while 豅 is 1 or ى is set. In state 3 with a pointer matching
                // 蠨, it is also refused when the nested view can still scroll up; that view comes
                // from 鱦 if ڭ is set, else from the first weak reference in 鷢.
                if (state != 1 && !bottomSheetBehavior.ى) {
                    if (state == 3 && bottomSheetBehavior.蠨 == pointerId) {
                        View scrollingChild = null;
                        if (bottomSheetBehavior.ڭ) {
                            Reference reference = bottomSheetBehavior.鱦;
                            if (reference != null) {
                                scrollingChild = (View) reference.get();
                            }
                        } else {
                            ArrayList list = bottomSheetBehavior.鷢;
                            if (!list.isEmpty()) {
                                scrollingChild = (View) ((WeakReference) list.get(0)).get();
                            }
                        }
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    // Only the exact view held in 譻 can be captured; a cleared reference or any
                    // other child gives false.
                    Reference reference = bottomSheetBehavior.譻;
                    if (reference != null && reference.get() == child) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // The side sheet captures only the view held in 鷞, and never while گ is 1.
                if (sideSheetBehavior.گ != 1) {
                    Reference reference = sideSheetBehavior.鷞;
                    if (reference != null && reference.get() == child) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        switch (this.mode) {
            // Bottom sheet: the new top is forwarded to گ.
            case 0:
                ((BottomSheetBehavior) this.sheet).گ(top);
                return;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Side sheet: the view in 蠩 gets its margin layout params adjusted by 鷨.鸃 from the
                // moved view's left and right edges. They are then reassigned with setLayoutParams
                // so the change takes effect.
                Reference reference = sideSheetBehavior.蠩;
                View view = reference != null ? (View) reference.get() : null;
                if (view != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (layoutParams != null) {
                        sideSheetBehavior.鷨.鸃(layoutParams, changedView.getLeft(), changedView.getRight());
                        view.setLayoutParams(layoutParams);
                    }
                }
                Set callbacks = sideSheetBehavior.ئ;
                if (!callbacks.isEmpty()) {
                    sideSheetBehavior.鷨.黮(left);
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw IterationErrors.fromIterator(iterator);
                    }
                }
                return;
            }
        }
    }
}
