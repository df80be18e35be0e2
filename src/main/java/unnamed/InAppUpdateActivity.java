/*
 * Adds an in-app update action to activities that opt in by returning a positive request code from
 * OnGetRequestCodeForStartInAppUpdateActivity. The base returns 0, which turns every hook off and
 * leaves FragmentActivity's behaviour unchanged. On each resume it asks the update service for
 * update info, and on the first resume only it observes install state. onCreateOptionsMenu adds a
 * hidden update item, and onPrepareOptionsMenu shows it only while InAppUpdateManager is enabled
 * and its state has bit 1 set. Selecting the item starts the update flow with the request code,
 * and onActivityResult logs how that flow ended.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

public abstract class InAppUpdateActivity extends FragmentActivity {
    /**
     * Counts onResumeFragments calls on this instance so the install-state observer is registered
     * only once; it is never reset and grows even when updates are disabled.
     */
    private int m_nResumeFragmentsCalledCount;

    /**
     * Subclasses override this to opt in; 0 or less disables the menu item, result logging and
     * resume checks. The value is matched against incoming request codes, so it must differ from
     * codes the activity uses elsewhere.
     */
    public int OnGetRequestCodeForStartInAppUpdateActivity() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Integer requestCode1 = OnGetRequestCodeForStartInAppUpdateActivity();
        // Only results of the update request are logged; every result still reaches super below.
        if (requestCode1 > 0 && requestCode1 == requestCode) {
            if (resultCode == RESULT_OK) {
                AlertBuilder.logMessage(this, "app update flow: accepted");
            } else if (resultCode == RESULT_CANCELED) {
                AlertBuilder.logMessage(this, "app update flow: denied or cancelled");
            } else if (resultCode == 1) {
                AlertBuilder.logMessage(this, "app update flow: update failed");
            } else {
                AlertBuilder.logMessage(this, "app update flow: unknown result code " + resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (OnGetRequestCodeForStartInAppUpdateActivity() > 0) {
            // Accent colour from a theme attribute looked up by its resource id, with the default
            // secondary colour as fallback; it is used to tint the update icon.
            var colorAccent = ThemeUtils.getColorAccent(this, 2130968887,
                    getColor(R.color.design_default_color_secondary));
            var itemUpdate = menu.findItem(R.id.optUpdateApp);
            // The item is built only when the menu does not already hold it; otherwise super
            // handles the menu unchanged.
            if (null == itemUpdate) {
                try {
                    var packageManager = PackageUtils.getPackageManagerFor(this);
                    var appName = getApplicationInfo().loadLabel(packageManager).toString();
                    itemUpdate = menu.add(Menu.NONE, R.id.optUpdateApp, Menu.NONE,
                            getString(R.string.update_app, appName));
                    itemUpdate.setIcon(R.drawable.rate_star_big_on);
                    var tint = ColorStateList.valueOf(colorAccent);
                    // The tint goes through the item's own interface when it has one, else through
                    // the helper on API 26 and above; below 26 without that interface the icon
                    // stays untinted.
                    if (itemUpdate instanceof MenuItemWithIconTint) {
                        ((MenuItemWithIconTint)itemUpdate).setIconTintList(tint);
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        MenuItemTints.applyIconTint(itemUpdate, tint);
                    }
                    itemUpdate.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    // Hidden until an update is known to be available
                    itemUpdate.setVisible(false);
                    // Returning true shows the menu without calling super.
                    return true;
                } catch (Exception ignored) {}
            }
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        var requestCode = OnGetRequestCodeForStartInAppUpdateActivity();
        if (requestCode > 0 && item.getItemId() == R.id.optUpdateApp) {
            var initializer = InAppUpdateManager.getInstance(this);
            if (initializer.enabled) {
                Integer state = (Integer) initializer.state.get();
                int flags = state == null ? 0 : state;
                int required = initializer.enabled ? 1 : 0;
                // required is always 1 inside this branch, so the update starts only when bit 1 of
                // the state is set: state 3 gives 3 & 1 = 1 and proceeds, while state 2 or null
                // (taken as 0) gives 0 and falls through to super.
                if ((flags & required) == required) {
                    initializer.startUpdate(this, requestCode);
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (OnGetRequestCodeForStartInAppUpdateActivity() > 0) {
            var itemUpdate = menu.findItem(R.id.optUpdateApp);
            if (null != itemUpdate) {
                boolean ready = false;
                var initializer = InAppUpdateManager.getInstance(this);
                if (initializer.enabled) {
                    Integer state = (Integer) initializer.state.get();
                    int flags = state == null ? 0 : state;
                    int required = initializer.enabled ? 1 : 0;
                    if ((flags & required) == required) {
                        ready = true;
                    }
                }
                // Visibility is recomputed each time the menu is prepared, so the item appears or
                // hides as the manager's state changes.
                itemUpdate.setVisible(ready);
            } else {
                // A missing item means onCreateOptionsMenu did not add it, for example after a
                // failure, so super decides.
                return super.onPrepareOptionsMenu(menu);
            }
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResumeFragments() {
        ++m_nResumeFragmentsCalledCount;
        var requestCode = OnGetRequestCodeForStartInAppUpdateActivity();
        Integer reqCode = (requestCode > 0 ? requestCode : null);
        if (null != reqCode) {
            int updateRequestCode = reqCode;
            int resumeCount = m_nResumeFragmentsCalledCount;
            try {
                var initializer = InAppUpdateManager.getInstance(this);
                // The observer and the info handler receive the activity only through this weak
                // reference.
                var activityRef = new WeakReference<>(this);
                // Registering only on the first resume keeps a single install-state observer per
                // activity instance.
                if (resumeCount == 1 && initializer.enabled) {
                    initializer.installState.observe(this, new UpdateStateObserver(activityRef, (byte) 2));
                }
                var updateService = initializer.updateService;
                if (updateService != null) {
                    var infoResult = updateService.requestUpdateInfo();
                    // The update-info result is handled on the main-thread executor, together with
                    // the request code to use if an update is started.
                    infoResult.addSuccessListener(ExecutorHolder.MAIN_THREAD,
                            new UpdateInfoHandler(activityRef, updateRequestCode, (byte) 12));
                }
            } catch (Throwable e) {
                // Any failure is logged and the resume continues normally.
                ErrorLogger.log("in-app update", e);
            }
        }
        super.onResumeFragments();
    }
}
