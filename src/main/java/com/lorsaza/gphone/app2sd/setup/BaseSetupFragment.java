/*
 * Base for the setup step fragments. It finds its host, first a parent fragment and then the
 * activity, as long as the host implements SetupHost. It then casts that host to AppSetupWnd to
 * change the window's buttons or advance its shared setup step. Back and next presses default to
 * unhandled, and a helper installs the container-transform entry transition.
 */
package com.lorsaza.gphone.app2sd.setup;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.transition.platform.MaterialContainerTransform;

import kotlin.Lazy;

import unnamed.BaseFragment2;
import unnamed.ReverseRunnableListener;
import unnamed.SetupHost;
import unnamed.TransitionAction;

public class BaseSetupFragment extends BaseFragment2 {
    public static final String STATE_KEY = BaseSetupFragment.class.getName().concat(".se");

    public boolean handleBackPress() {
        return false;
    }

    /**
     * Any SetupHost other than AppSetupWnd makes the cast throw; a null rootView means the window
     * has no content yet, so nothing is changed.
     */
    public final void setPrimaryButtonText(String text) {
        final SetupHost activity = getHostWnd();

        if (activity != null) {
            AppSetupWnd setupActivity = (AppSetupWnd) activity;

            if (setupActivity.rootView != null) {
                ((Button) setupActivity.primaryButton.getValue()).setText(text);
            }
        }
    }

    public boolean handleNextPress() {
        return false;
    }

    /**
     * The step enters by a container transform over the whole content view (the shared element
     * the setup window names when it shows the step), faded through, in the platform medium
     * animation time; listener runs when it ends.
     */
    public final void applyFadeTransition(TransitionAction listener) {
        final MaterialContainerTransform animation = new MaterialContainerTransform();
        animation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        // 0xFFFFFF has an alpha of zero, so the scrim behind the transform is fully transparent.
        animation.setScrimColor(0xFFFFFF);
        animation.setFadeMode(MaterialContainerTransform.FADE_MODE_THROUGH);
        animation.addListener(new ReverseRunnableListener(1, listener));
        setSharedElementEnterTransition(animation);
    }

    /**
     * A parent fragment that is a SetupHost wins over the activity; the result is null when
     * neither qualifies, for example before attach, when getActivity returns null.
     */
    public final SetupHost getHostWnd() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof SetupHost) {
            return ((SetupHost) parentFragment);
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof SetupHost) {
            return ((SetupHost) activity);
        }
        return null;
    }

    /**
     * The button is made visible and never hidden here, so once a step shows it, it stays shown.
     */
    public final void showSecondaryButton(String text) {
        final SetupHost activity = getHostWnd();

        if (activity != null) {
            AppSetupWnd setupActivity = (AppSetupWnd) activity;
            Lazy button = setupActivity.secondaryButton;

            if (setupActivity.rootView != null) {
                ((Button) button.getValue()).setText(text);
                ((Button) button.getValue()).setVisibility(View.VISIBLE);
            }
        }
    }

    public final void advanceSetupStep() {
        final SetupHost activity = getHostWnd();

        if (activity != null) {
            Class cls = getClass();
            AppSetupWnd setupActivity = (AppSetupWnd) activity;

            // The exact class is compared, so subclasses and any other fragment do nothing; the
            // boolean from moveToNextStep is dropped.
            if (cls.equals(SetupFragment.class) || cls.equals(PermissionStepFragment.class)) {
                ((AppSetupWnd.SetupViewModel) setupActivity.viewModel.getValue()).moveToNextStep();
            }
        }
    }
}
