/*
 * Splash window shown at app open. It sets its layout with a transparent navigation bar and back
 * press turned off, prepares a 900 ms animation of the progress bar from 0 to 100, and launches a
 * UiTaskCoroutine through LifecycleScope. onDestroy cancels the animator and clears it. No ad
 * manager is created here.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AdFragmentBase;
import unnamed.AdManager;
import unnamed.LifecycleScope;
import unnamed.UiTaskCoroutine;

public final class AdAppOpenSplashWnd extends AdFragmentBase {
    public static final int INITIAL_STATE = 0;
    public ObjectAnimator progressAnimator;

    @Override
    public final AdManager CreateAdManager() {
        // Returns null, so this window makes no ad manager of its own.
        return null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs the base onCreate (PermissionCompat.setup, held nowhere, is left out).
        callSuperOnCreate(savedInstanceState);

        try {
            setContentView(R.layout.ad_app_open_splash);
        } catch (final Exception ex) {
            // If the layout cannot be set, the window closes before any view lookup would fail.
            finish();
            return;
        }

        final View rootView = requireView(R.id.root);
        ShowTransparentNavigationBar(rootView, rootView);
        // Back press cannot close the splash.
        SetBackPressToCloseWndDisabled(true);

        // Progress bar initial
        // 1. Disable indeterminate mode
        // 2. Create animator - animates FROM 0 TO 100
        final ProgressBar progressBar = (ProgressBar) requireView(R.id.progress_bar);
        progressBar.setIndeterminate(false); // Disable spinning mode
        // The animator is only built here and is kept in a field; this method does not start it.
        progressAnimator = ObjectAnimator.ofInt(progressBar,
                "progress",  // Property name
                INITIAL_STATE, // Initial state
                100   // Final
        );
        progressAnimator.setDuration(900); // Duration of animation
        progressAnimator.setInterpolator(new DecelerateInterpolator()); // smooth transition

        LifecycleScope.launch(this, new UiTaskCoroutine(this, null, 0));
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops any further updates to the progress bar of a destroyed window, and
        // clearing the field drops the reference.
        final Animator animator = progressAnimator;
        if (null != animator) {
            animator.cancel();
        }
        progressAnimator = null;
        super.onDestroy();
    }

    /**
     * Runs only the base class onCreate.
     */
    public final void callSuperOnCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PermissionCompat.setup is held nowhere in the tree
        // PermissionCompat.setup(this, 0);
    }
}
