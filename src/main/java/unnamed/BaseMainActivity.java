/*
 * Abstract base for the app's main window. On creation it sets up a message handler, a deferred
 * guide controller, license and ad checks and an initializer observer, then routes launch intents
 * and drawer picks into delayed window starts. Intents carrying an action extra go through
 * handleIntent, which posts the target window's intent to the handler after 55 ms. Usage access is
 * checked on each fragment resume: the dialog's positive button asks for it with request code
 * 65029, and the answer comes back through onActivityResultFragments to onUsagePermissionResult.
 * The guide controller calls back into showGuide for each tutorial step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.base.MyQuestionDlgFrg;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.app2sd.wnd.LargeCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import java.util.ArrayList;

public abstract class BaseMainActivity extends BaseNavigationDrawerActivity implements AdHost, DialogCallbacks {
    /**
     * Created in onCreate; handleIntent queues window starts on it as message 1048576.
     */
    public MainHandler handler;
    /**
     * Found or attached in onCreate. The guide menu item loads it with true, and onResumeFragments
     * loads it with false once the launch count is at least 3.
     */
    public DeferredShowFragment mainController;

    public BaseMainActivity() {
    }

    public static Spanned buildHtmlMessage(Context ctx) {
        // The two strings are joined and every newline is stripped before parsing, so raw newlines
        // in the resources never reach the parser; flag 0 is Html.FROM_HTML_MODE_LEGACY.
        var str = ctx.getString(2131886274) + "" +
                ctx.getString(2131886822) + "";

        return Html.fromHtml(str.replace("\n", ""), 0);
    }

    @Override
    public final AdManager CreateAdManager() {
        return new AdManager();
    }

    public final int OnGetRequestCodeForStartInAppUpdateActivity() {
        return 100;
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        super.onActivityResultFragments(requestCode, resultCode, data);
        // 65029 is the code onDialogPositive uses when asking for usage-stats access, so the grant
        // is re-read from the system rather than taken from resultCode.
        if (requestCode == 65029) {
            onUsagePermissionResult(ContextUtils.hasUsageAccess(this));
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        LocationServicesHelper.attach(this);
        handler = new MainHandler(this, true);
        var runnable = new DelayedTask(this, (byte) 3);
        // The random part is 0 to 7, so the factor is 299 to 306; times 1320 this gives a delay of
        // 394,680 to 403,920 ms, about six and a half minutes.
        handler.postDelayed(runnable, ((int) (Math.random() * 8.0) + 299) * 1320L);
        if (AppState.INSTANCE.needsLicenseCheck.get()) {
            LicWnd.checkLicense(this);
        }
        // Only on a fresh start, because after recreation the launch intent has already been
        // handled and replaying it would open its target window again.
        if (state == null) {
            handleIntent(getIntent());
        }
        mainController = DeferredShowFragment.getOrAttach(this);
        var wrapper = new FlexibleWrapper(this, (byte) 6);
        var initializer = AppInitializer.get(this);
        // The initializer is marked started, and its events are observed for this activity through
        // a wrapper.
        initializer.started = true;
        var observer = new ActionRunnable(wrapper, (byte) 1);
        initializer.events.observe(this, observer);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The guide menu item forces the guide with load(true), unlike the automatic load(false)
        // in onResumeFragments.
        if (item.getItemId() == R.id.guide) {
            mainController.load(true);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        var tracker = MainApplication.getInstance().tracker;
        Object payload = tracker.payload;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        var alertState = SessionCounter.INSTANCE;
        alertState.refresh();
        // The reward fragment is offered only when the session count has reached the threshold,
        // ads are enabled and the ad-free state computes to 1.
        if (alertState.count >= RewardFragmentBase.sessionCount) {
            if (AdManager.isEnabled()
                    && 1 == AdFreeRewardFragment.computeAdFreeState(this, false)) {
                var fm = getSupportFragmentManager();
                // The tag lookup stops a second copy from being added when this runs again, for
                // example after the window is recreated.
                if (!(fm.findFragmentByTag(AdFreeRewardFragment.fragmentName) instanceof AdFreeRewardFragment)) {
                    var fragment = new AdFreeRewardFragment();
                    var tx = new FragmentTransactionRecord(fm);
                    tx.addOperation(0, fragment, AdFreeRewardFragment.fragmentName, 1);
                    FragmentUtil.commitSafely(this, tx);
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        var item = menu.findItem(2131297470);
        if (item != null) {
            var total = LargeCacheTracker.loadLargeCacheSizes(false);
            // The large-cache item is shown only while at least one large cache is recorded, for
            // example hidden when the count is 0.
            item.setVisible(total.count > 0);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        var tracker = MainApplication.getInstance().tracker;
        Object payload = tracker.payload;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // While a license check is pending, it is rerun on every resume, and an ad is requested as
        // well if ads are enabled.
        if (AppState.INSTANCE.needsLicenseCheck.get()) {
            LicWnd.checkLicense(this);
            if (AppState.INSTANCE.adsEnabled.get()) {
                requestAd();
            }
        }

        PersistentToastSrvc.hide(this);

        // On Oreo and later, missing usage access shows the permission dialog and returns early,
        // so the automatic guide below waits until access is granted.
        if (ActivityResultUtil.isOreoOrLater()) {
            if (!ContextUtils.hasUsageAccess(this)) {
                // The same tag is matched in onDialogPositive to start the permission request.
                DialogBuilder.show(this, "no_usage_permission_dlg", null, buildHtmlMessage(this).toString(),
                        this.getString(2131886202), this.getString(android.R.string.cancel), null, new MyQuestionDlgFrg());
                return;
            }
        }

        var total = AppPrefs.getLaunchCount();
        // For example, at a count of 3 or more the guide loads automatically; below that it loads
        // only from the menu item.
        if (total >= 3) {
            mainController.load(false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().getClass();
        // Paired with activityStop in onStop, so analytics sees the span while the window is
        // started.
        AnalyticsTracker.activityStart(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsTracker.getInstance().getClass();
        AnalyticsTracker.activityStop();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    public final void showAd(String viewId) {
        var adManager = GetAdManager();
        adManager.show(this, viewId);
    }

    /**
     * Null intents and action 0 or any unknown action do nothing. Action 1 needs the args bundle
     * and opens the groups window on a cleared task, while action 2 opens the large-cache window.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        switch (intent.getIntExtra(IntentExtras2.EXTRA_ACTION, 0)) {
            case 0:
            default:
                break;
            case 1: {
                var args = intent.getBundleExtra(IntentExtras2.EXTRA_ARGS);
                if (args != null) {
                    var target = new Intent(this, ShowAppsOfGroupsWnd.class);

                    target.putExtra("", args.getLong("", 0L));
                    target.putExtra("", args.getInt("", 0));

                    target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (handler.owner != null) {
                        // Removing any pending 1048576 message first means several intents within
                        // 55 ms open only the last target; nothing is posted while the handler has
                        // no owner.
                        handler.removeMessages(1048576);
                        handler.sendMessageDelayed(handler.obtainMessage(1048576, -1, 0, target), 55L);
                    }
                }
                break;
            }
            case 2: {
                var target = LargeCacheWnd.createIntent(this);
                if (handler.owner != null) {
                    // Same 55 ms replacement as action 1, so a later request cancels an earlier
                    // one that is still pending.
                    handler.removeMessages(1048576);
                    handler.sendMessageDelayed(handler.obtainMessage(1048576, -1, 0, target), 55L);
                }
                break;
            }
        }
    }

    /**
     * Subclass hook that receives whether usage access is granted once the settings screen
     * returns; it does nothing here.
     */
    public void onUsagePermissionResult(boolean result) {
    }

    /**
     * The drawer's item goes to onNavigationItemSelected, which a window overrides when it does not
     * handle onDrawerMenuItemSelected itself.
     */
    @Override
    public boolean onDrawerMenuItemSelected(MenuItem item) {
        return onNavigationItemSelected(item);
    }

    /**
     * An app group of the drawer's groups sub-menu (BatchCoroutine kind 20 puts them in the menu
     * group nv_main_menu, the group's id as item id) opens that group, as the group widget does
     * (action 1). Any other drawer item the window does not handle is not consumed.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item id goes into the args bundle, and a synthetic action-1 intent is sent through
        // handleIntent, so drawer picks and group intents share one path.
        if (item.getGroupId() == R.id.nv_main_menu) {
            var args = new Bundle();
            args.putLong("", item.getItemId());
            handleIntent(new Intent().putExtra(IntentExtras2.EXTRA_ACTION, 1).putExtra(IntentExtras2.EXTRA_ARGS, args));
            return true;
        }
        return false;
    }

    public final void requestAd() {
        GetAdManager().load(this);
    }

    @Override
    public final void onDialogPositive(String tag) {
        // Request code 65029 ties the permission screen's result back to
        // onActivityResultFragments.
        if ("no_usage_permission_dlg".equals(tag) && ActivityResultUtil.isOreoOrLater()) {
            AdSizeFactory.requestPackageUsageStats(65029, this);
        }
    }

    @Override
    public final void onDialogCancel(String tag) {
        "no_usage_permission_dlg".equals(tag);
    }

    /**
     * Returns 1 for any step other than 0, 1 or 2. Otherwise it returns 3 when the tutorial target
     * was shown and 2 when it was not, for example step 2 with no clear-cache button in the
     * toolbar.
     */
    @Override
    public final int showGuide(DeferredShowFragment controller, int step_id, boolean elegant) {
        boolean guide_shown = false;
        if (step_id == 0) {
            var toolbar = this.GetMainToolbar();
            if (toolbar != null) {
                var title = getString(2131886305);
                var memo = getString(2131886304);
                // The tutorial attaches to live views, so steps 0 and 2 first check that the
                // window is still valid.
                if (!ActivityUtils.IsWndInvalid(this)) {
                    // Give the navigation button a temporary description so it can be found by text
                    boolean empty = TextUtils.isEmpty(toolbar.getNavigationContentDescription());
                    CharSequence description;
                    if (!empty) {
                        description = toolbar.getNavigationContentDescription();
                    } else {
                        description = "navigationIcon";
                    }
                    toolbar.setNavigationContentDescription(description);
                    ArrayList<View> result = new ArrayList<>();
                    // Flag 2 is View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so the navigation button
                    // is matched by the description that was just set.
                    toolbar.findViewsWithText(result, description, 2);
                    View child = result.size() > 0 ? result.get(0) : null;
                    // A description that was empty is cleared again, so the placeholder never
                    // stays on the button.
                    if (empty) {
                        toolbar.setNavigationContentDescription(null);
                    }
                    if (child != null) {
                        var param4 = "side_menu";
                        guide_shown = TutorialHelper.showTarget(this, elegant, param4, child, title, memo, false, 17, controller);
                    }
                }
            }
        } else if (step_id == 1) {
            var param = getView(R.id.pager);
            var param2 = getString(2131886926);
            var param3 = getString(2131886925);
            var param4 = "view_type";
            guide_shown = TutorialHelper.showTarget(this, elegant, param4, param, param2, param3, true, 8388659, controller);
        } else if (step_id != 2) {
            return 1;
        } else {
            var toolbar = this.GetMainToolbar();
            // Step 2 runs only when the toolbar has the clear-cache action view, so the tutorial
            // never points at a missing button.
            if (toolbar != null && AppUiUtils.findActionView(toolbar, R.id.clear_cache) != null) {
                var param6 = getString(2131886924);
                var param7 = getString(2131886923);
                if (!ActivityUtils.IsWndInvalid(this)) {
                    var param10 = "clear_cache";
                    guide_shown = TutorialHelper.showTarget(this, elegant, param10, AppUiUtils.findActionView(toolbar, R.id.clear_cache), param6, param7, false, 17, controller);
                }
            }
        }
        return guide_shown ? 3 : 2;
    }
}
