/*
 * Shows the setup progress screen: a description item, a permission item, a title, an items panel
 * and a done icon. All of them are styled from the SetupStep held in AppSetupWnd.SetupViewModel.
 * onViewCreated reads that step once and applies a series of overrides: first the first-run and
 * permission checks, then the GET_STARTED, SHOW_DESC_DONE and REQUEST_PERMISSION_DONE thresholds.
 * Each later block may replace an icon or a visibility set by an earlier one. createIconTint
 * supplies the tint used for every icon swap, so a disabled item draws in a muted color.
 */
package com.lorsaza.gphone.app2sd.setup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AppTaskHelper;
import unnamed.ClassRefs;
import unnamed.ColorBlender;
import unnamed.CompatUtils;
import unnamed.FontUtils;
import unnamed.FragmentSupplier;
import unnamed.MiscUtils;
import unnamed.PermissionStepChecker;
import unnamed.PropertyRef;
import unnamed.ReflectedProperty;
import unnamed.SetupStep;
import unnamed.SystemCompat;
import unnamed.UiUtils;
import unnamed.UtilityHelpers;
import unnamed.ViewDelegate;

public final class SetupStepFragment extends BaseSetupFragment {
    /**
     * Indexes matter: each delegate's getValue below is passed the entry for its own view. These
     * are 0 title, 1 done icon, 2 items panel, 3 and 4 description text and icon, 5 and 6
     * permission text and icon.
     */
    public static final ReflectedProperty[] viewProperties = {
            new PropertyRef(SetupStepFragment.class, "m_tvTitle",
                    "getM_tvTitle()Landroid/widget/TextView;"),
            new PropertyRef(SetupStepFragment.class, "m_ivDone",
                    "getM_ivDone()Landroid/widget/ImageView;"),
            new PropertyRef(SetupStepFragment.class, "m_vgItemsPanel",
                    "getM_vgItemsPanel()Landroid/view/ViewGroup;"),
            new PropertyRef(SetupStepFragment.class, "m_tvStepShowDesc",
                    "getM_tvStepShowDesc()Landroid/widget/TextView;"),
            new PropertyRef(SetupStepFragment.class, "m_ivStepShowDescIcon",
                    "getM_ivStepShowDescIcon()Landroid/widget/ImageView;"),
            new PropertyRef(SetupStepFragment.class, "m_tvStepRequestPermissions",
                    "getM_tvStepRequestPermissions()Landroid/widget/TextView;"),
            new PropertyRef(SetupStepFragment.class, "m_ivStepRequestPermissionsIcon",
                    "getM_ivStepRequestPermissionsIcon()Landroid/widget/ImageView;")
    };
    public static final CompatUtils LOGGER = new CompatUtils(3);
    public static final String className = SetupStepFragment.class.getName();
    public static final Companion Companion = new Companion();
    /**
     * Typed as AppSetupWnd.SetupViewModel, whose stepState drives all the styling in
     * onViewCreated.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(ClassRefs.of(AppSetupWnd.SetupViewModel.class), new FragmentSupplier(this, 0), new FragmentSupplier(this, 2), new FragmentSupplier(this, 1));
    public final ViewDelegate titleView = UtilityHelpers.createModifier(this, R.id.tv_title);
    public final ViewDelegate doneIcon = UtilityHelpers.createModifier(this, R.id.iv_done);
    public final ViewDelegate itemsPanel = UtilityHelpers.createModifier(this, R.id.vg_items_panel);
    public final ViewDelegate stepShowDescText = UtilityHelpers.createModifier(this, R.id.tv_step_show_desc);
    public final ViewDelegate stepShowDescIcon = UtilityHelpers.createModifier(this, R.id.iv_step_show_desc);
    public final ViewDelegate stepRequestPermissionsText = UtilityHelpers.createModifier(this, R.id.tv_step_request_permissions);
    public final ViewDelegate stepRequestPermissionsIcon = UtilityHelpers.createModifier(this, R.id.iv_step_request_permissions);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131492947, container, false);
    }

    /**
     * Builds a two-entry tint. The first spec matches only when state_enabled is absent and gives
     * the secondary text color blended with the disabled alpha. The empty spec matches any state
     * and gives the primary color. It must stay last, because a ColorStateList uses the first spec
     * that matches.
     */
    public final ColorStateList createIconTint() {
        final Context activity = getContext();
        final int primary = FontUtils.getPrimaryColor(activity);
        final int secondaryText = UiUtils.resolveColorStateList(activity, android.R.attr.textColorSecondary).getDefaultColor();
        final int[][] tints = {{-android.R.attr.state_enabled}, new int[0]};
        final int disabledColor = ColorBlender.blend(secondaryText, SystemCompat.getDisabledAlphaValue(activity));
        final int[] colors = {disabledColor, primary};
        return new ColorStateList(tints, colors);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final Context context = requireContext();
        ((TextView) this.titleView.getValue(this, viewProperties[0])).setVisibility(View.GONE);
        boolean isFirstRun = AppTaskHelper.isFirstRun(context);

        // After the first run the description icon takes drawable 2131230978 from the start,
        // though the GET_STARTED block further down can replace it.
        if (!isFirstRun) {
            ImageView ivStepShowDescIcon = (ImageView) this.stepShowDescIcon.getValue(this, viewProperties[4]);
            ivStepShowDescIcon.setImageTintList(createIconTint());
            ivStepShowDescIcon.setImageResource(2131230978);
        }

        boolean needsPermission = PermissionStepChecker.needsPermission(context);

        // Likewise, the permission icon takes that drawable when needsPermission reports nothing
        // left to grant.
        if (!needsPermission) {
            ImageView ivStepRequestPermissionsIcon = (ImageView) this.stepRequestPermissionsIcon.getValue(this, viewProperties[6]);
            ivStepRequestPermissionsIcon.setImageTintList(createIconTint());
            ivStepRequestPermissionsIcon.setImageResource(2131230978);
        }
        // The step is read once and no observer is registered here, so a later change to stepState
        // does not restyle this view by itself.
        SetupStep stepState = (SetupStep) ((AppSetupWnd.SetupViewModel) viewModel.getValue()).stepState.getValue();

        // At GET_STARTED the title shows string 2131886323 formatted with the app's version name.
        // The description icon switches to drawable 2131230986, overriding the first-run choice
        // above.
        if (stepState == SetupStep.GET_STARTED) {
            TextView title = (TextView) this.titleView.getValue(this, viewProperties[0]);
            String titleText = getString(2131886323, MiscUtils.getAppContext().getVersionName());
            title.setText(titleText);
            title.setVisibility(View.VISIBLE);
            ImageView ivStepShowDescIcon = (ImageView) this.stepShowDescIcon.getValue(this, viewProperties[4]);
            ivStepShowDescIcon.setImageTintList(createIconTint());
            ivStepShowDescIcon.setImageResource(2131230986);
        }

        SetupStep step = SetupStep.SHOW_DESC_DONE;
        // For every step that compares at or past SHOW_DESC_DONE, the description item is
        // disabled. Where createIconTint was applied, the icon then draws in the blended disabled
        // color.
        if (stepState.compareTo(step) >= 0) {
            ((ImageView) this.stepShowDescIcon.getValue(this, viewProperties[4])).setEnabled(false);
            ((TextView) this.stepShowDescText.getValue(this, viewProperties[3])).setEnabled(false);

            // Only at exactly SHOW_DESC_DONE does the permission icon take drawable 2131230986,
            // replacing anything set by the needsPermission check.
            if (stepState == step) {
                ImageView ivStepRequestPermissionsIcon = (ImageView) this.stepRequestPermissionsIcon.getValue(this, viewProperties[6]);
                ivStepRequestPermissionsIcon.setImageTintList(createIconTint());
                ivStepRequestPermissionsIcon.setImageResource(2131230986);
            }
        }

        step = SetupStep.REQUEST_PERMISSION_DONE;
        // From REQUEST_PERMISSION_DONE on, the screen takes its finished form: a new title, a
        // disabled permission item, the items panel hidden and the done icon shown. A step here
        // also passes the SHOW_DESC_DONE check above, so both items end up disabled.
        if (stepState.compareTo(step) >= 0) {
            TextView title = (TextView) this.titleView.getValue(this, viewProperties[0]);
            title.setText(getString(2131886306));
            title.setVisibility(View.VISIBLE);
            ((ImageView) this.stepRequestPermissionsIcon.getValue(this, viewProperties[6])).setEnabled(false);
            ((TextView) this.stepRequestPermissionsText.getValue(this, viewProperties[5])).setEnabled(false);
            ((ViewGroup) this.itemsPanel.getValue(this, viewProperties[2])).setVisibility(View.GONE);
            ((ImageView) this.doneIcon.getValue(this, viewProperties[1])).setVisibility(View.VISIBLE);
        }
    }

    /** The fragment's companion object: it holds no state, and its callers only load it. */
    public static final class Companion {
    }
}
