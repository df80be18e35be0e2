package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorsaza.gphone.base.frg.blQuestionDlgFrg;

/**
 * The start window, and the window MainApp names as its main window. It runs the start-up steps
 * (StartupFlowAction 0 to 8, then the licence step) one after another on itself, then opens the
 * main window chosen by the setting default_top_wnd (AppPrefs.startMainWnd) with the action and
 * arguments it was started with, and closes.
 */
public class IntentExtras2 extends AdFragmentBase implements blQuestionDlgFrg.QuestionListener {
    public static final String TAG = IntentExtras2.class.getSimpleName();
    /**
     * The action the main window carries out (1 = open a group, 2 = clear caches). The group widget
     * writes it as FROM_WIDGET, AppPrefs.startMainWnd as EXTRA_PAGE, the clear-cache tile and
     * shortcut as AdsUtils.EXTRA_MODE, BaseMainActivity reads it as EXTRA_ACTION: one extra.
     */
    public static final String EXTRA_ACTION = AdsUtils.EXTRA_MODE;
    public static final String EXTRA_PAGE = EXTRA_ACTION;
    public static final String FROM_WIDGET = EXTRA_ACTION;
    public static final String EXTRA_NAME = EXTRA_ACTION;
    /**
     * The arguments of the action, written as EXTRA_BUNDLE and read as EXTRA_ARGS.
     */
    public static final String EXTRA_ARGS = IntentExtras2.class.getName() + ".ag";
    public static final String EXTRA_BUNDLE = EXTRA_ARGS;
    public static final String key = EXTRA_ARGS;

    /**
     * The steps in the order they run; a step that does not apply hands over to the next at once.
     */
    private static final byte[] STEPS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    // Each window a step opens returns here; its result, whatever it is, lets the steps go on.
    public final ActivityResultLauncher<Intent> navigator = registerForResult();
    public final ActivityResultLauncher<Intent> setupLauncher = registerForResult();
    public final ActivityResultLauncher<Intent> aboutLauncher = registerForResult();
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForResult();
    public final ActivityResultLauncher<Intent> legacyAboutLauncher = registerForResult();

    private final FlowController flowController = new FlowController();
    private Holder flow;
    private boolean flowFinished;

    private ActivityResultLauncher<Intent> registerForResult() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> proceed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty window under the steps' screens and dialogs (the base window installs its insets on its root).
        setContentView(new android.widget.FrameLayout(this));
        AdLoader3[] steps = new AdLoader3[STEPS.length];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = new StartupFlowAction(STEPS[i]);
        }
        flow = new Holder(this, steps);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        flowController.visibleState.setValue(Boolean.TRUE);
        // The steps start on the first resume only; later resumes go on where they stopped.
        if (1 == GetResumeFragmentsCalledCount()) {
            flow.runNext();
        }
    }

    @Override
    public void onPause() {
        flowController.visibleState.setValue(Boolean.FALSE);
        super.onPause();
    }

    /**
     * Whether a start step may put an ad in front of the user now: ads must be on, and for a
     * rewarded offer (rewarded = true) rewards too. Both flags start cleared.
     */
    public static boolean isStartAllowed(boolean rewarded) {
        return AppState.INSTANCE.adsEnabled.get() && (!rewarded || AppState.INSTANCE.rewardEnabled.get());
    }

    /**
     * The app's session count, which the start steps refresh and read.
     */
    public final SessionCounter getSession() {
        return SessionCounter.INSTANCE;
    }

    /**
     * The query-all-packages question of the start steps (ReceiverFlags): agreeing is stored as the
     * setup window stores it; either answer lets the steps go on.
     */
    @Override
    public void onQuestionYes(String tag) {
        if (ReceiverFlags.class.getName().equals(tag)) {
            ReceiverFlags.setQueryAllPackagesGranted();
            proceed();
        }
    }

    @Override
    public void onQuestionNo(String tag) {
        if (ReceiverFlags.class.getName().equals(tag)) {
            proceed();
        }
    }

    public final FlowController getFlowController() {
        return flowController;
    }

    /**
     * Goes on with the next step after the current one has handed the window to a screen or a
     * dialog (FlowController.complete) and that one has returned. A call while no step waits does
     * nothing, so a result that arrives twice does not skip a step.
     */
    public final void proceed() {
        if (flowController.resume() && flow != null) {
            flow.runNext();
        }
    }

    /**
     * Runs the step that handed the window over once more, instead of the next one (the
     * privacy-policy dialog of step 7 on dismissal). A call while no step waits does nothing.
     */
    public final void repeatStep() {
        if (flowController.resume() && flow != null) {
            flow.runCurrent();
        }
    }

    /**
     * True while this window's lifecycle has reached the given state, counted as the ordinal of
     * Lifecycle.State (2 = created, 3 = started, 4 = resumed).
     */
    public final boolean hasLevel(int level) {
        return getLifecycle().getCurrentState().ordinal() >= level;
    }

    /**
     * Ends the start-up: opens the main window with the action and arguments this window got, and
     * closes. Runs once; result 0 = every step ran, any other value = the steps were cut short.
     */
    public final void finishFlow(int result) {
        if (flowFinished) {
            return;
        }
        flowFinished = true;
        Intent intent = getIntent();
        int action = intent != null ? intent.getIntExtra(EXTRA_ACTION, 0) : 0;
        Bundle args = intent != null ? intent.getExtras() : null;
        AppPrefs.startMainWnd(this, action, args);
        finish();
    }
}
