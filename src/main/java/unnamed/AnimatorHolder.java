/*
 * Keeps a transition's animators and listeners, starts every animator, and drops the listener list
 * once it becomes empty.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * A transition's running animators and its listeners.
 */
public class AnimatorHolder {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<Object> listeners;

    public void removeTransitionListener(Object listener) {
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                listeners = null;
            }
        }
    }

    public void start() {
        // Iterates a copy, so animators added or removed while one starts do not disturb the loop.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.start();
        }
    }
}
