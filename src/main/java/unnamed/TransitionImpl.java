/*
 * Abstract bridge to a transition framework whose transitions are handled as plain Object values,
 * so callers do not depend on concrete transition classes. Subclasses supply merging, cloning,
 * targeting and end-listener handling, and a few methods have defaults that do nothing or return
 * null. Two static helpers work on views directly: one collects views that carry a transition
 * name, and the other computes a view's rectangle in screen coordinates.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionImpl {

    public abstract Object mergeTransitionsInSequence(Object obj, Object obj2);

    public abstract Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3);

    public abstract Object cloneTransition(Object obj);

    public abstract boolean canHandle(Object obj);

    public abstract void hideView(View view, Object obj);

    /**
     * Appends view if it has a transition name, then visits every entry appended so far; the loop
     * bound is re-read, so groups appended during the walk are visited too. An unnamed group is
     * never appended, so its children are not reached. Children are checked for duplicates only
     * against entries present before the call. Example: a named V with a named child A and an
     * unnamed child B holding a named C gives [V, A].
     */
    public static void captureTransitioningViews(List list, View view) {
        boolean z;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                z = false;
                break;
            } else if (list.get(i) == view) {
                z = true;
                break;
            } else {
                i++;
            }
        }
        if (!z) {
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            if (view.getTransitionName() != null) {
                list.add(view);
            }
            for (int i2 = size; i2 < list.size(); i2++) {
                View view2 = (View) list.get(i2);
                if (view2 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view2;
                    int childCount = viewGroup.getChildCount();
                    for (int i3 = 0; i3 < childCount; i3++) {
                        View childAt = viewGroup.getChildAt(i3);
                        int i4 = 0;
                        while (true) {
                            if (i4 < size) {
                                if (list.get(i4) == childAt) {
                                    break;
                                }
                                i4++;
                            } else {
                                if (childAt.getTransitionName() != null) {
                                    list.add(childAt);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public void beginDelayedTransition(Object transition) {
    }

    public abstract void beginDelayedTransitionInGroup(ViewGroup viewGroup, Object obj);

    public static void getBoundsOnScreen(Rect rect, View view) {
        // A detached view leaves rect unchanged.
        if (view.isAttachedToWindow()) {
            RectF rectF = new RectF();
            rectF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
            // Applies the view's own transform, then moves into each ancestor's space by undoing
            // that ancestor's scroll, applying its transform and adding its position. Example with
            // identity transforms: a 100x50 view at (10, 20) in a parent at (0, 0) scrolled down 5
            // gives (10, 15, 110, 65) before the root's screen offset is added.
            view.getMatrix().mapRect(rectF);
            rectF.offset((float) view.getLeft(), (float) view.getTop());
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View view2 = (View) parent;
                rectF.offset((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
                view2.getMatrix().mapRect(rectF);
                rectF.offset((float) view2.getLeft(), (float) view2.getTop());
            }
            int[] iArr = new int[2];
            view.getRootView().getLocationOnScreen(iArr);
            rectF.offset((float) iArr[0], (float) iArr[1]);
            rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
        }
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public abstract void addTargets(Object obj, View view, ArrayList arrayList);

    public abstract boolean hasTransition(Object obj);

    public abstract void removeTarget(View view, Object obj);

    public abstract void replaceTargets(Object obj, ArrayList arrayList, ArrayList arrayList2);

    public abstract void scheduleRemoveTargets(Object obj, View view, ArrayList arrayList);

    public abstract void setEpicenterRect(Object obj, Rect rect);

    public void setEpicenterCallback2(Object transition, EpicenterCallback callback) {
    }

    public abstract void setListenerForTransitionEnd(androidx.fragment.app.Fragment fragment, Object obj, androidx.core.os.CancellationSignal signal, Runnable runnable);

    public abstract void setTargetsVisible(Object obj, ArrayList arrayList);

    public abstract void setupSharedElements(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

    public void setCurrentProgress(Object transition, float progress) {
    }

    public abstract boolean supportsTransitions();

    public abstract Object wrapTransitionInSet(Object obj);

    /**
     * Default builds no wrapper and returns null.
     */
    public Object wrapTransition(ViewGroup sceneRoot, Object transitions) {
        return null;
    }

    /**
     * Default runs runnable at once and ignores signal and task; runnable must be a ReadyRunnable,
     * or the cast throws ClassCastException.
     */
    public void runWhenReady(Object container, androidx.core.os.CancellationSignal signal, TaskRunnable task, Runnable runnable) {
        ((ReadyRunnable) runnable).run();
    }
}
