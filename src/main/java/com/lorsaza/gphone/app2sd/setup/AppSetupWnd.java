/*
 * Runs the app's first-use setup in a window whose progress lives in SetupViewModel.stepState.
 * That step advances only through moveToNextStep, which skips any step whose condition already
 * holds. Fragments reach the primary and secondary buttons, rootView and the view model through
 * this class's public fields, so those must be ready before a step fragment calls them. The back
 * key is disabled and the result is preset to OK. On destroy, shared permission and cache state
 * are reset and a working directory is emptied and removed.
 */
package com.lorsaza.gphone.app2sd.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.app2sd.R;

import java.io.File;

import kotlin.Lazy;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.AppContextHolder;
import unnamed.AppTaskHelper;
import unnamed.ArrayUtils;
import unnamed.BaseAdWindow;
import unnamed.BaseViewModel;
import unnamed.ChangeObserver;
import unnamed.ClassRefs;
import unnamed.FragmentUtil;
import unnamed.LiveValue;
import unnamed.PermissionQueue;
import unnamed.PermissionStepChecker;
import unnamed.SetupButtonListener;
import unnamed.SetupHost;
import unnamed.SetupStep;
import unnamed.SetupSupplier;
import unnamed.SharedTopicCache;
import unnamed.SwitchedLambda;
import unnamed.WindowCompat;

public final class AppSetupWnd extends BaseAdWindow implements SetupHost {
    public final static int REQUEST_NONE = 0;
    /**
     * Created on first getValue; BaseSetupFragment.advanceSetupStep reaches this same field to
     * move the setup forward.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            ClassRefs.of(SetupViewModel.class), new SetupSupplier(this, 3), new SetupSupplier(this, 2),
            new SetupSupplier(this, 4));
    /**
     * Looked up lazily, so reading a button is only meaningful after setContentView;
     * BaseSetupFragment checks rootView first for that reason.
     */
    public final Lazy primaryButton = ArrayUtils.lazyOf(3, new SetupSupplier(this, 0));
    public final Lazy secondaryButton = ArrayUtils.lazyOf(3,
            new SetupSupplier(this, 1));
    /**
     * Stays null until onCreate has set the content view; step fragments treat null as "buttons
     * not ready" and skip their changes.
     */
    public View rootView;

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492948);
        SetBackPressToCloseWndDisabled(true);
        // Closing normally reports OK; PermissionStepFragment overwrites this with RESULT_CANCELED
        // when the user backs out of its first two steps.
        setResult(RESULT_OK);

        rootView = requireView(R.id.root);
        ShowTransparentNavigationBar(rootView, rootView);
        // A color of 0 has zero alpha, so the status bar becomes fully transparent.
        WindowCompat.setStatusBarColor(this, 0);
        ((Button) primaryButton.getValue()).setOnClickListener(new SetupButtonListener(this, 0));
        ((Button) secondaryButton.getValue()).setOnClickListener(new SetupButtonListener(this, 1));
        ((SetupViewModel) viewModel.getValue()).stepState.observe(this,
                new ChangeObserver(new SwitchedLambda(8, this), (byte) 6));
    }

    @Override
    public final void onDestroy() {
        // The pending permission queue and the shared cache limit are process-wide, so they are
        // reset here or they would outlive this window.
        PermissionQueue.PENDING.clear();
        SharedTopicCache.INSTANCE.cache.setLimit(-1);
        final File dir = FragmentUtil.resolve(this).getDirectory();
        // Only entries directly inside the directory are deleted, and File.delete removes only
        // empty directories, so the final delete succeeds only once every entry is gone; failed
        // deletes are not reported.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
            }
            dir.delete();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up/home item is consumed and ignored, so it can't close setup any more than the
        // disabled back key can.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
        // Tracking starts in onStart and stops in onStop, so the two calls stay paired with the
        // window's visibility.
        AnalyticsManager.trackActivity(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
        AnalyticsManager.trackActivityStop();
    }

    public static final class SetupViewModel extends BaseViewModel {
        /**
         * Resolved when the view model is built, so a returning user whose conditions already hold
         * starts past the finished steps.
         */
        public final LiveValue stepState = new LiveValue(resolveStep(SetupStep.GET_STARTED));

        // skips forward over the steps that are already satisfied
        public static SetupStep resolveStep(SetupStep source) {
            // Ordinals 0 and 1 jump to SHOW_DESC_DONE when this is not the first run, and ordinals
            // 2 and 3 jump to REQUEST_PERMISSION_DONE when no permission is needed. Each jump
            // target is checked again on the next pass, so one call can skip several steps. The
            // loop ends as soon as a pass leaves the step unchanged.
            final Context context = AppContextHolder.getContext();

            while (true) {
                int ordinal = source.ordinal();
                SetupStep target = source;

                if (ordinal == 0 || ordinal == 1) {
                    if (!AppTaskHelper.isFirstRun(context)) {
                        target = SetupStep.SHOW_DESC_DONE;
                    }
                } else if (ordinal == 2 || ordinal == 3) {
                    if (!PermissionStepChecker.needsPermission(context)) {
                        target = SetupStep.REQUEST_PERMISSION_DONE;
                    }
                }

                if (target == source) {
                    return source;
                }
                source = target;
            }
        }

        /**
         * Returns false and leaves the state alone at REQUEST_PERMISSION_DONE. Any other step
         * moves to the next constant in declaration order and is then resolved, so a non-null
         * current value is required.
         */
        public final boolean moveToNextStep() {
            SetupStep current = (SetupStep) stepState.getValue();

            if (current == SetupStep.REQUEST_PERMISSION_DONE) {
                return false;
            }
            stepState.setValue(resolveStep(SetupStep.values()[current.ordinal() + 1]));
            return true;
        }
    }
}
