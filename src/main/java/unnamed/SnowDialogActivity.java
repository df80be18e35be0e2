/*
 * Dialog activity that shows a native ad in a sized card, with an optional month-based
 * falling-image layer. onCreate takes the ad from the static pendingPresenter handoff or, after
 * recreation, from the view model, and finishes when there is neither. setupDialogContent builds
 * the card, binds the ad, and sets shared-element color and corner transitions from intent extras.
 * It also configures the falling layer, which onStart and onStop run and halt. Dismiss halts the
 * layer and explodes the message body before the base dismissal. onDestroy releases the ad only
 * when the activity is finishing, so a configuration change keeps it.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.lorsaza.gphone.app2sd.misc.NativeAd.NativeAdDlgWnd;
import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

import java.util.Calendar;

/**
 * Base dialog activity that can show a seasonal snow falling animation.
 */
abstract public class SnowDialogActivity extends BaseDialogActivity {
    /**
     * Static, shared by all instances: set at the start of onCreate and cleared in finish.
     */
    public static boolean isShowing;
    /**
     * One-shot handoff read and cleared by the next onCreate.
     */
    public static NativeAd pendingPresenter;
    public NativeAd presenter;
    /**
     * Keeps the ad in its binding across recreation, since the static handoff is consumed once.
     */
    public DialogViewModel viewModel;
    public ViewGroup rootView;
    public AdViewBinder dialogPresenter;
    /**
     * Stays null outside the seasonal months, which turns the start, stop and dismiss handling
     * into no-ops.
     */
    public SnowFlakesLayout snowLayer;

    // Called by the exit transition listener to run the base dismissal
    public static void callSuperDismiss(SnowDialogActivity activity, View view) {
        // Goes through the private superDismiss to the base Dismiss, bypassing the override so the
        // explode animation does not start again.
        activity.superDismiss(view);
    }

    @Override
    public void Dismiss(final View targetView) {
        // rootView is set only once setupDialogContent found an ad; otherwise dismissal is
        // immediate.
        if(rootView != null) {
            final SnowFlakesLayout layout = snowLayer;
            // Same stop sequence as onStop, so the layer is halted before the explode runs.
            if(layout != null && layout.isRunning) {
                layout.isRunning = false;
                layout.timer.stop();
                layout.timer = null;
                layout.handler.post(new FileEventTask(layout, (byte) 19));
            }
            // Without the message body there is nothing to animate, so it falls through to the
            // base dismissal.
            final ViewGroup dlgView = (ViewGroup)ViewUtils.findView(rootView, R.id.layout_message_body);
            if(dlgView != null) {
                Transition transition = new Explode();
                transition.addListener(new TargetsListener(this, targetView));
                transition.setDuration(200);
                TransitionManager.beginDelayedTransition(dlgView, transition);
                final int nChildren = dlgView.getChildCount();
                for(int i = 0; i < nChildren; ++i) {
                    final View child = dlgView.getChildAt(i);
                    if(child != null) {
                        // Hiding the children inside beginDelayedTransition makes them animate out
                        // over the 200 ms explode.
                        child.setVisibility(View.INVISIBLE);
                    }
                }
                // The base dismissal is left to the transition listener, which runs it once the
                // animation ends.
                return;
            }
        }
        super.Dismiss(targetView);
    }

    @Override
    final public void finish() {
        super.finish();
        isShowing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isShowing = true;
        // Window features must be requested before super.onCreate adds any content.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(DialogViewModel.class);
        // A first launch gets the ad through the static field and stores it in the view model; a
        // recreated activity finds the field null and reads the binding instead.
        if(pendingPresenter == null) {
            presenter = viewModel.binding;
            if(presenter == null) {
                // Returning here leaves dialogPresenter null, which is safe only because onDestroy
                // touches it only when presenter is set.
                finish();
                return;
            }
        } else {
            presenter = pendingPresenter;
            pendingPresenter = null;
            viewModel.binding = presenter;
        }

        dialogPresenter = new AdViewBinder();
    }

    @Override
    final public void onDestroy() {
        // The ad is collapsed on every destroy, including rotations.
        if(presenter != null) {
            dialogPresenter.getClass();
            presenter.setExpanded(false);
            dialogPresenter = null;
        }

        // Only a real finish destroys the ad and clears the view model binding; a configuration
        // change keeps both for the recreated activity.
        if(isFinishing()) {
            if(presenter != null) {
                presenter.Destroy();
                presenter = null;
                if(viewModel != null) {
                    viewModel.binding = null;
                }
            }
        }

        if(rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }

        super.onDestroy();
    }

    @Override
    final public void onStart() {
        super.onStart();

        // Start snowing
        final SnowFlakesLayout layout = snowLayer;
        // The isRunning check keeps a second start from creating another timer while one runs.
        if(layout != null && !layout.isRunning) {
            layout.isRunning = true;
            // The timer uses the whole-animation time and generation interval set in
            // setupDialogContent, 60000 and 300.
            final SnowFlakeTask timer = new SnowFlakeTask(layout, layout.wholeAnimateTiming, layout.generateSnowTiming);
            timer.start();
            layout.timer = timer;
        }
    }

    @Override
    final public void onStop() {
        // Stop snowing
        final SnowFlakesLayout layout = snowLayer;
        if(layout != null && layout.isRunning) {
            layout.isRunning = false;
            layout.timer.stop();
            layout.timer = null;
            layout.handler.post(new FileEventTask(layout, (byte) 19));
        }

        super.onStop();
    }

    public final void setupDialogContent() {
        super.setContentView(R.layout.donate_dialog);
        final ViewGroup contentView = (ViewGroup)getView(R.id.content_view);
        // Without content_view nothing is built and rootView stays null.
        if(contentView == null) {
            return;
        }
        boolean needNativeColor = ShowTransparentNavigationBar(null, null);
        if(needNativeColor) {
            // The status bar is made transparent only when a navigation bar with nonzero height is
            // present.
            if(NavigationBarCheck.getNavigationBarHeight(this) != 0) {
                DefaultStatusBarColor.setStatusBarColor(this, Color.TRANSPARENT);
            }
        }
        // Without an ad only the layout is set; Dismiss then skips the animation.
        if(presenter == null) {
            return;
        }
        rootView = contentView;
        // The cast requires the concrete activity to be a NativeAdDlgWnd, or it throws
        // ClassCastException.
        dialogCallback = new MultiTypeHandler(29, (NativeAdDlgWnd)this);
        this.contentView = contentView;
        // Dialog width is 4/5 of the usable width, kept between 240 and 480
        {
            final int wndWidth = 240;
            final int wndMaxWidth = 480;
            final Point pt = new Point();
            DeviceUtils.getUsableSizeDp(this, pt);
            // Usable width 360 dp gives 288; 250 dp gives 200, raised to 240; 800 dp gives 640,
            // capped at 480.
            int newWidth = pt.x * 4 / 5;
            if(newWidth < wndWidth) {
                newWidth = wndWidth;
            }
            if(newWidth > wndMaxWidth) {
                newWidth = wndMaxWidth;
            }

            final LayoutInflater inflater = LayoutInflater.from(this);
            final boolean isLandscape = false;
            dialogPresenter.getClass();
            presenter.setExpanded(isLandscape);
            final NativeAd presenter_ = presenter;
            // Inflated without attaching so it takes contentView's LayoutParams type; it is added
            // with the computed width below.
            final ViewGroup baseLayout = (ViewGroup)inflater.inflate(R.layout.base_dlg_content, contentView, false);
            inflater.inflate(R.layout.select_type_hdr, baseLayout, true);
            final Point pt2 = new Point();
            DeviceUtils.getUsableSizeDp(this, pt2);
            // The list layout needs an ad with ready media or an icon, and at least 456 dp of usable
            // height.
            final boolean viewAsList = (presenter_.hasMedia() && presenter_.isMediaReady() || presenter_.hasIcon()) && pt2.y >= 456;
            final int typeView = viewAsList ? R.layout.anchored_prop_value_2 : R.layout.list_content_loading_item;
            inflater.inflate(typeView, (ViewGroup)ViewUtils.findView(baseLayout, R.id.gridview), true);
            if(baseLayout != null) {
                final ViewGroup gridView = (ViewGroup)ViewUtils.findView(baseLayout, R.id.gridview);
                if(gridView != null) {
                    dialogPresenter.bind(gridView);
                    baseLayout.setVisibility(View.VISIBLE);
                    // Binding happens only when the gridview exists; otherwise the card is added
                    // unbound.
                    dialogPresenter.setup(0, presenter, null);
                }
            }
            final ViewGroup.LayoutParams params = baseLayout.getLayoutParams();
            // The clamped width is in dp and is converted to pixels here.
            params.width = DeviceUtils.dpToPxRounded(newWidth);
            contentView.addView(baseLayout, params);
        }
        contentView.setVisibility(View.VISIBLE);
        // Shared element transition from the launching view
        contentView.setTransitionName("trans_dlg_wnd");
        {
            // In a dark theme the target color becomes colorBackgroundFloating, overriding the
            // summer or indigo choice, and a different corner radius dimension is used.
            final boolean isDarkTheme = ThemeUtils.resolveThemeBoolean(getTheme(), R.attr.rebranding_isDarkTheme, false);
            final boolean isLightTheme = ThemeAttrUtils.getThemeBoolean(R.attr.rebranding_isSummerTheme, this, true);
            int toColor = getColor(isLightTheme ? R.color.primaryColor : R.color.palette_indigo_500);
            if(isDarkTheme) {
                toColor = ThemeAttrUtils.getThemeInt(this, R.attr.colorBackgroundFloating, toColor);
            }
            final int toCornerRadius = getResources().getDimensionPixelSize(isDarkTheme ? R.dimen.rebranding_dialogCornerRadius : R.dimen.rebranding_dialogRadius2);
            Intent inputData = getIntent();
            if(inputData != null) {
                // Both extras are needed; if either is missing no shared-element transitions are
                // set and the window keeps its defaults.
                if(inputData.hasExtra("EXTRA_SHARED_ELEMENT_START_COLOR") &&
                        inputData.hasExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS")) {
                    final int fromColor = getIntent().getIntExtra("EXTRA_SHARED_ELEMENT_START_COLOR", 0);
                    final int fromCornerRadius = inputData.getIntExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS", 0);
                    final CurveConfig curveConfig = new CurveConfig();
                    curveConfig.pivotX = 0;
                    curveConfig.pivotY = 0;
                    curveConfig.radius = 70;
                    curveConfig.startAngle = 0;
                    curveConfig.endAngle = 0;
                    curveConfig.interpolator = CurveConfig.DEFAULT_INTERPOLATOR;
                    curveConfig.setMinimumHorizontalAngle(10);
                    curveConfig.setMinimumVerticalAngle(10);
                    // Enter morphs from the launcher's color and radius to the dialog's in 350 ms;
                    // return reverses it in 250 ms with the same curve.
                    final ColorCornerTransition enterTransition = new ColorCornerTransition(fromColor, toColor,
                            fromCornerRadius, toCornerRadius, 350, curveConfig);
                    final ColorCornerTransition returnTransition = new ColorCornerTransition(toColor, fromColor,
                            toCornerRadius, fromCornerRadius, 250, curveConfig);
                    // Both target contentView, which carries the shared transition name set above.
                    enterTransition.addTarget(contentView);
                    returnTransition.addTarget(contentView);
                    getWindow().setSharedElementEnterTransition(enterTransition);
                    getWindow().setSharedElementReturnTransition(returnTransition);
                }
            }
        }
        // Seasonal snow falling layer
        snowLayer = null;
        {
            final View view = getView(R.id.snowfall_layer);
            if(view instanceof SnowFlakesLayout) {
                // Calendar.MONTH is zero-based, so it is compared with the Calendar constants;
                // April gives type 0 and no layer.
                final int month = Calendar.getInstance().get(Calendar.MONTH);
                int type = 0;
                if(month == Calendar.FEBRUARY || month == Calendar.MARCH) {
                    type = 1;
                } else if(month == Calendar.OCTOBER || month == Calendar.NOVEMBER) {
                    type = 3;
                } else if(month == Calendar.DECEMBER || month == Calendar.JANUARY) {
                    type = 4;
                }
                if(type != 0) {
                    snowLayer = (SnowFlakesLayout)view;
                    final DisplayMetrics metrics = new DisplayMetrics();
                    // The images fall the full screen height and spread over the full screen
                    // width, both in pixels.
                    DeviceUtils.getDisplay(snowLayer.context).getMetrics(metrics);
                    snowLayer.fallDistance = metrics.heightPixels;
                    snowLayer.layoutWidth = metrics.widthPixels;
                    // A default image, replaced below by the season's image.
                    snowLayer.imageResourceId = R.drawable.new_year_2018;
                    // Animation window 60000 ms, each image falls for 10000 ms, and a new one
                    // spawns every 300 ms, with random sizes between 2 and 30.
                    snowLayer.setWholeAnimateTiming(60000);
                    snowLayer.setAnimateDuration(10000);
                    snowLayer.setGenerateSnowTiming(300);
                    snowLayer.randomSize = true;
                    snowLayer.flakeSize = 30;
                    snowLayer.minFlakeSize = 2;
                    if(type == 1) {
                        snowLayer.setImageResourceID(R.drawable.valentine_day);
                    } else if(type == 3) {
                        snowLayer.setImageResourceID(R.drawable.halloween);
                    } else if(type == 4) {
                        snowLayer.setImageResourceID(R.drawable.new_year_2018);
                    }
                    snowLayer.setEnableRandomCurving(true);
                    snowLayer.setEnableAlphaFade(true);
                }
            }
        }
    }

    /**
     * Reached only through callSuperDismiss, once the explode transition ends.
     */
    private void superDismiss(View view) {
        super.Dismiss(view);
    }
}
