package com.lorsaza.gphone.app2sd.setup;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.BaseFragment2;
import unnamed.FadeTransition;
import unnamed.LazyValue;
import unnamed.ReverseRunnableListener;
import unnamed.SetupHost;
import unnamed.TransitionAction;

/**
 * Base for setup step fragments. A false from the back or next handlers means the press was not
 * handled.
 */
public class BaseSetupFragment extends BaseFragment2 {
    public static final String STATE_KEY = BaseSetupFragment.class.getName().concat(".se");

    public boolean handleBackPress() {
        return false;
    }

    public final void setPrimaryButtonText(String text) {
        final SetupHost activity = getHostWnd();

        if (activity != null) {
            // Any SetupHost found is cast to AppSetupWnd, so the host must be that window.
            AppSetupWnd setupActivity = (AppSetupWnd) activity;

            // rootView is set in AppSetupWnd.onCreate; before that, the buttons are left alone.
            if (setupActivity.rootView != null) {
                ((Button) setupActivity.primaryButton.getValue()).setText(text);
            }
        }
    }

    public boolean handleNextPress() {
        return false;
    }

    /**
     * Fades over the whole content view using the platform medium animation time. Hardware
     * acceleration is used only on API 28 and later.
     */
    public final void applyFadeTransition(TransitionAction listener) {
        final FadeTransition animation = new FadeTransition();
        animation.fadeIn = false;
        animation.targetId = android.R.id.content;
        animation.pivotX = -1;
        animation.pivotY = -1;
        animation.color = Color.argb(0x52, 0, 0, 0);
        animation.mode = 0;
        animation.hardwareAccelerated = Build.VERSION.SDK_INT >= 28;
        animation.scaleX = -1.0F;
        animation.scaleY = -1.0F;
        animation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animation.color = 0xFFFFFF;
        animation.mode = 3;
        animation.addListener(new ReverseRunnableListener(1, listener));
        ద().糲 = animation;
    }

    public final SetupHost getHostWnd() {
        // A parent fragment that is a SetupHost wins over the activity.
        final Fragment parentFragment = 蠛;
        if (parentFragment instanceof SetupHost) {
            return ((SetupHost) parentFragment);
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof SetupHost) {
            return ((SetupHost) activity);
        }
        return null;
    }

    public final void showSecondaryButton(String text) {
        final SetupHost activity = getHostWnd();

        if (activity != null) {
            AppSetupWnd setupActivity = (AppSetupWnd) activity;
            LazyValue button = setupActivity.secondaryButton;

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

            // Exact class match: subclasses of these two fragments do not advance the window's
            // step.
            if (cls.equals(SetupFragment.class) || cls.equals(PermissionStepFragment.class)) {
                ((AppSetupWnd.SetupViewModel) setupActivity.viewModel.getValue()).moveToNextStep();
            }
        }
    }
}
