/*
 * Implements the TransitionImpl contract on the framework android.transition API, casting every
 * Object transition to Transition or TransitionSet. Target edits walk TransitionSet children
 * recursively and change only leaves. setTargetsVisible gives views to leaves that have no targets
 * at all. replaceTargets swaps one view list for another in leaves whose view targets match it
 * exactly. addTargets gathers views and then hands them to setTargetsVisible. The merge methods
 * build TransitionSets from pieces that may be null. Seeking and supportsTransitions report false.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FrameworkTransitionImpl extends TransitionImpl {
    /**
     * Returns true when the transition is limited by id, name or type; view targets from
     * getTargets are not checked here, so callers test those separately.
     */
    public static boolean hasTargets(Transition transition) {
        return !TransitionImpl.isNullOrEmpty(transition.getTargetIds())
                || !TransitionImpl.isNullOrEmpty(transition.getTargetNames())
                || !TransitionImpl.isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public final boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public final boolean isSeekingSupported(Object obj) {
        if (androidx.fragment.app.lo.蘵(2)) {
            Objects.toString(obj);
        }
        // Returns false whatever obj is and whatever the check above returns.
        return false;
    }

    @Override
    public final boolean supportsTransitions() {
        androidx.fragment.app.lo.蘵(4);
        return false;
    }

    /**
     * Wraps the rect in an EpicenterCallback of kind 1, whereas hideView uses kind 0 with bounds
     * measured from a view.
     */
    @Override
    public final void setEpicenterRect(Object obj, Rect epicenterRect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterCallback(1, epicenterRect));
    }

    @Override
    public final void setListenerForTransitionEnd(androidx.fragment.app.ws owner, Object obj, SingleRunTask pending, Runnable transitionCompleteRunnable) {
        ((Transition) obj).addListener(new ReverseRunnableListener(2, transitionCompleteRunnable));
    }

    @Override
    public final void scheduleRemoveTargets(Object obj, View view, ArrayList arrayList) {
        ((Transition) obj).addListener(new TargetsListener(view, arrayList, 0));
    }

    @Override
    public final void beginDelayedTransitionInGroup(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public final void setupSharedElements(Object transition, Object enterViews, ArrayList arrayList, Object target, ArrayList arrayList2) {
        ((Transition) transition).addListener(new SetsListener(this, enterViews, arrayList, target, arrayList2));
    }

    /**
     * A null transition is ignored. A set recurses into each child. A leaf gets every view in
     * arrayList only when it has no id, name, type or view targets, so leaves already aimed
     * elsewhere keep their own targets.
     */
    @Override
    public final void setTargetsVisible(Object obj, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            if (transition instanceof TransitionSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int transitionCount = transitionSet.getTransitionCount();
                for (int i = 0; i < transitionCount; i++) {
                    setTargetsVisible(transitionSet.getTransitionAt(i), arrayList);
                }
            } else if (!hasTargets(transition) && TransitionImpl.isNullOrEmpty(transition.getTargets())) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    transition.addTarget((View) arrayList.get(i));
                }
            }
        }
    }

    /**
     * The cast requires a TransitionSet. Its own target list is overwritten with arrayList2 before
     * the recursive pass updates its children.
     */
    @Override
    public final void replaceTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (TransitionSet) obj;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(arrayList2);
            replaceTargetsRecursive(transition, arrayList, arrayList2);
        }
    }

    public final void replaceTargetsRecursive(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                replaceTargetsRecursive(transitionSet.getTransitionAt(i), arrayList, arrayList2);
            }
        } else if (!hasTargets(transition)) {
            List<View> targets = transition.getTargets();
            // A leaf changes only when its targets are exactly the old views in any order. For
            // example, targets [a,b] match old [b,a], but [a,b,c] do not, because the sizes
            // differ.
            if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null new list adds nothing, so the matching leaf only loses the old views.
                int size = arrayList2 == null ? 0 : arrayList2.size();
                for (int i = 0; i < size; i++) {
                    transition.addTarget((View) arrayList2.get(i));
                }
                for (int i = arrayList.size() - 1; i >= 0; i--) {
                    transition.removeTarget((View) arrayList.get(i));
                }
            }
        }
    }

    /**
     * Clears the set's targets and refills them with views gathered from each entry of arrayList,
     * then appends view. It also appends view to the caller's arrayList, so that list grows by one
     * before setTargetsVisible gives it to the empty leaves.
     */
    @Override
    public final void addTargets(Object obj, View view, ArrayList arrayList) {
        Transition transition = (TransitionSet) obj;
        List<View> targets = transition.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TransitionImpl.gatherTransitionViews(targets, (View) arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        setTargetsVisible(transition, arrayList);
    }

    @Override
    public final void addTarget(View target, Object transition) {
        ((Transition) transition).addTarget(target);
    }

    /**
     * A null view does nothing. Otherwise the view's on-screen bounds become the transition's
     * epicenter.
     */
    @Override
    public final void hideView(View view, Object obj) {
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect bounds = new Rect();
            TransitionImpl.getBoundsOnScreen(bounds, view);
            transition.setEpicenterCallback(new EpicenterCallback(0, bounds));
        }
    }

    /**
     * A null input returns null. Otherwise the transition becomes the only child of a new set.
     */
    @Override
    public final Object wrapTransitionInSet(Object transition) {
        if (transition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    @Override
    public final Object cloneTransition(Object transition) {
        if (transition != null) {
            return ((Transition) transition).clone();
        }
        return null;
    }

    /**
     * When both first and second are present, they are joined in a set with ordering 1
     * (sequential), so second starts after first ends. Otherwise whichever is non-null is used, or
     * null if neither is.
     */
    @Override
    public final Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3) {
        Transition first = (Transition) transition1;
        Transition second = (Transition) transition2;
        Transition third = (Transition) transition3;
        if (first == null || second == null) {
            Transition transition = null;
            if (first != null) {
                transition = first;
            } else if (second != null) {
                transition = second;
            }
            first = transition;
        } else {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(first).addTransition(second).setOrdering(1);
            first = transitionSet;
        }
        // When third is present, it runs alongside in a new set with TransitionSet's default
        // together ordering. For example, (a, b, c) gives set{seq{a,b}, c} and (a, null, c) gives
        // set{a, c}.
        if (third == null) {
            return first;
        }
        TransitionSet transitionSet = new TransitionSet();
        if (first != null) {
            transitionSet.addTransition(first);
        }
        transitionSet.addTransition(third);
        return transitionSet;
    }

    /**
     * transition2 is always cast and added, while transition1 is added only when non-null. No
     * ordering is set on the new set.
     */
    @Override
    public final Object mergeTransitionsInSequence(Object transition1, Object transition2) {
        TransitionSet transitionSet = new TransitionSet();
        if (transition1 != null) {
            transitionSet.addTransition((Transition) transition1);
        }
        transitionSet.addTransition((Transition) transition2);
        return transitionSet;
    }
}
