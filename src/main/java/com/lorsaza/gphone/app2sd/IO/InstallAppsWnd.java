/*
 * Shows a list of PseudoAppObj entries taken from the launching intent or from saved state,
 * letting the user check apps that are not installed and open app info for those that are. Checked
 * packages are kept in selectedPackages, while pendingPackages is a queue consumed by
 * startNextInstall, which opens one store page per call with request code 100; each result in
 * onActivityResultFragments opens the next. Once the queue is used up, the size cache is reset,
 * the adapter cleared, and reloadPackages starts a new load through PackageSizeCache. The list,
 * selection, queue, subtitle and sort flag survive recreation through onSaveInstanceState.
 */
package com.lorsaza.gphone.app2sd.IO;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import unnamed.AdFragmentBase;
import unnamed.AnalyticsTracker;
import unnamed.MainApplication;
import unnamed.AppListBinder;
import unnamed.AppState;
import unnamed.BillingObserver;
import unnamed.InstallWndClickListener;
import unnamed.LoadingListener;
import unnamed.Strings;
import unnamed.PackageChangeReceiver;
import unnamed.PackageSizeCache;
import unnamed.PseudoAppAdapter;
import unnamed.RandomHolder;
import unnamed.SelectAllListener;
import unnamed.SortComparator;
import unnamed.ToastUtil;
import unnamed.TypedWrapper;
import unnamed.ApiWrapperUtil;
import unnamed.WndMessageHandler;

public class InstallAppsWnd extends AdFragmentBase
        implements AdapterView.OnItemClickListener, LoadingListener {
    /**
     * Required: onCreate finishes the activity when neither saved state nor intent extras provide
     * it.
     */
    public ArrayList<PseudoAppObj> pseudoApps;
    public boolean sorted;
    public String subtitle;
    public PackageChangeReceiver packageReceiver;
    public PackageSizeCache loader;
    public ListView listView;
    public TextView countLabel;
    /**
     * Set of selected strings, created empty in onCreate when nothing was restored, so it is
     * non-null once onCreate completes normally.
     */
    public HashSet selectedPackages;
    public CheckBox selectAllBox;
    public boolean pendingFlag;
    /**
     * Package names still waiting for a store page; null when no install run is in progress, which
     * reloadPackages requires before it loads.
     */
    public ArrayList pendingPackages;
    public WndMessageHandler refreshHandler;
    public Button okButton;

    /**
     * Bundle keys built from the class name; KEY_APPS and KEY_SUBTITLE are read from both intent
     * extras and saved state, the other keys only from saved state.
     */
    public static final String KEY_APPS = InstallAppsWnd.class.getName() + ".aps";
    public static final String KEY_SELECTED = InstallAppsWnd.class.getName() + ".sps";
    public static final String KEY_PENDING = InstallAppsWnd.class.getName() + ".tba";
    public static final String KEY_SUBTITLE = InstallAppsWnd.class.getName() + ".dn";
    public static final String KEY_SORTED = InstallAppsWnd.class.getName() + ".so";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Random random = RandomHolder.random;
        loader = MainApplication.getInstance().sizeCache;
        subtitle = "";
        sorted = false;
        // Saved state takes precedence over the intent, so a recreated window keeps its selection,
        // queue and sort flag instead of rereading the extras.
        if (null != savedInstanceState) {
            pseudoApps = savedInstanceState.getParcelableArrayList(KEY_APPS);
            String[] tba = savedInstanceState.getStringArray(KEY_SELECTED);
            if (null != tba) {
                selectedPackages = new HashSet(tba.length);
                Collections.addAll(selectedPackages, tba);
            }
            pendingPackages = savedInstanceState.getStringArrayList(KEY_PENDING);
            subtitle = savedInstanceState.getString(KEY_SUBTITLE);
            sorted = savedInstanceState.getBoolean(KEY_SORTED, sorted);
        } else {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                pseudoApps = bundle.getParcelableArrayList(KEY_APPS);
                subtitle = bundle.getString(KEY_SUBTITLE);
            }
        }
        // Without an app list the window finishes; the return is needed because everything below
        // dereferences pseudoApps.
        if (null == pseudoApps) {
            finish();
            return;
        }
        if (null == selectedPackages) {
            // Restore leaves this null when no selection was saved, so an empty set sized to the
            // list is created here.
            selectedPackages = new HashSet(pseudoApps.size());
        }
        packageReceiver = new PackageChangeReceiver(this, (byte) 8);
        IntentFilter iPkg = new IntentFilter();
        iPkg.addAction("com.lorsaza.gphone.app2sd.PkgChanged");
        iPkg.addAction("com.lorsaza.gphone.app2sd.PkgRemoved");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering these two actions to the
        // receiver; it is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, packageReceiver, iPkg, ContextCompat.RECEIVER_NOT_EXPORTED);
        setContentView(R.layout.install_apps_content);
        ShowTransparentNavigationBar(requireView(R.id.scroller), requireView(R.id.content_region));
        SetSupportActionBar(R.id.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        View customView = blBaseGgFrgWnd.SetActionBarCustomView(actionBar, R.layout.cate_display, Gravity.START | Gravity.CENTER_VERTICAL);
        countLabel = (TextView) ApiWrapperUtil.findView(customView, R.id.message);
        actionBar.setDisplayShowCustomEnabled(true);
        listView = (ListView) requireView(R.id.list);
        listView.setOnItemClickListener(this);
        // The count shows the size of the full list, formatted with the locale from
        // Strings.getLocale.
        countLabel.setText(String.format(Strings.getLocale(), "%d", Integer.valueOf(pseudoApps.size())));
        TextView tvSubtitle = (TextView) requireView(R.id.subtitle);
        tvSubtitle.setText(subtitle);

        okButton = (Button) requireView(R.id.ok_button);
        okButton.setOnClickListener(new InstallWndClickListener(this, (byte) 0));
        TextView tvOkButton = (TextView) requireView(R.id.ok_button);
        tvOkButton.setText(R.string.install_apps);

        TextView cancelButton = (TextView) requireView(R.id.cancel_button);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new InstallWndClickListener(this, (byte) 1));
        if (AppState.instance.licensed.get()) {
            LicWnd.showLicense(this);
        }
        CheckBox checkBox = (CheckBox) requireView(R.id.select_all_box);
        checkBox.setOnCheckedChangeListener(new SelectAllListener(this, (byte) 1));
        selectAllBox = checkBox;
        AdInterstitialManager.GetInstance().showInterstitial(this);
    }

    @Override
    public final void onDestroy() {
        BillingObserver.unregister(this);
        // onDestroy still runs when onCreate finished early, and in that case no receiver was
        // registered; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (null != packageReceiver) {
            unregisterReceiver(packageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_APPS, pseudoApps);
        // The selection is written only when non-empty; the absent key then restores as null,
        // which onCreate replaces with an empty set.
        if (!selectedPackages.isEmpty()) {
            String[] tba = new String[selectedPackages.size()];
            tba = (String[]) selectedPackages.toArray(tba);
            outState.putStringArray(KEY_SELECTED, tba);
        }
        // Leaving the key out for a null queue makes it restore as null, so reloadPackages can
        // still load after recreation.
        if (pendingPackages != null)
            outState.putStringArrayList(KEY_PENDING, pendingPackages);
        outState.putString(KEY_SUBTITLE, subtitle);
        outState.putBoolean(KEY_SORTED, sorted);
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one startNextInstall uses, and each return from a store page
        // opens the next one. With two packages left after the first launch, say [b], the first
        // return opens b; the second return finds the queue empty, startNextInstall sets it to
        // null and returns false, and the list is rebuilt.
        if (100 == requestCode) {
            if (null != pendingPackages) {
                if (!startNextInstall()) {
                    loader.reset();
                    // Clearing the adapter lets reloadPackages pass its null-adapter check; the
                    // toast and reload happen only while visible, otherwise the next resume calls
                    // reloadPackages.
                    listView.setAdapter(null);
                    if (IsVisible()) {
                        ToastUtil.showToast(this, R.string.msg_refresh_install, Toast.LENGTH_SHORT);
                        reloadPackages();
                    }
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        InflateMenu(R.menu.import_main, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // findItem is used only after the options menu was created and is non-empty, so the sort
        // item exists to take the sorted flag.
        if (IsOnCreateOptionsMenuCalled()) {
            if (menu.size() > 0) {
                menu.findItem(R.id.mnuSort).setChecked(sorted);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int menuId = item.getItemId();
        if (menuId == R.id.mnuRefresh) {
            // Same rebuild as after the last install: reset the cache and drop the adapter so
            // reloadPackages starts a new load.
            loader.reset();
            listView.setAdapter(null);
            if (IsVisible()) {
                ToastUtil.showToast(this, R.string.msg_refresh_install, Toast.LENGTH_SHORT);
                reloadPackages();
            }
            return true;
        } else if (menuId == R.id.mnuSort) {
            // The flag is flipped before sorting; it is what onPrepareOptionsMenu shows as the
            // check state and what is saved in instance state.
            sorted = !sorted;
            Collections.sort(pseudoApps, new SortComparator(this, ((byte) 3)));
            // The adapter is null while a reload is pending, and then no notify is sent.
            if (listView.getAdapter() != null) {
                ((PseudoAppAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Runs on every resume; reloadPackages skips the load when an adapter is already set or
        // installs are pending, so returning from a store page does not restart it.
        reloadPackages();

        // A new handler is created per resume because onPause removes all its messages; it posts
        // message 255 after 12196 ms.
        refreshHandler = new WndMessageHandler(this, Looper.getMainLooper(), (byte) 2);
        refreshHandler.sendEmptyMessageDelayed(255, 12196L);
        if (GetResumeFragmentsCalledCount() == 1) {
            logAdEvent("/Ad/Import/InstallApps");
            AdInterstitialManager.Companion.preload(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().start(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsTracker.getInstance().stop();
    }

    @Override
    public final void onItemClick(AdapterView parent, final View view, int position, long id) {
        PseudoAppObj item = pseudoApps.get(position);
        // Installed entries open their app info; for any other entry the checkbox stored as the
        // row view's tag is toggled, and a row without one is ignored.
        if (item.installed) {
            AppListBinder.openAppInfo(this, item.packageName, false, 0, view);
        } else {
            CheckBox cbFront = (CheckBox) view.getTag();
            if (cbFront != null) {
                cbFront.setChecked(!cbFront.isChecked());
            }
        }
    }

    @Override
    public final void onAdVisibility(boolean show) {
    }

    // Opens the store page of the next pending package; false when none is left or no store is available.
    public final boolean startNextInstall() {
        if (null == pendingPackages) {
            return false;
        }

        if (pendingPackages.isEmpty()) {
            pendingPackages = null;
            return false;
        }

        // The head is removed before launching, so each call consumes one package in list order;
        // if no activity handles the market URI, that package is already gone from the queue and
        // false is returned.
        String pkgName = (String) pendingPackages.remove(0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
        try {
            startActivityForResult(intent, 100);
            return true;
        } catch (ActivityNotFoundException e) {
        }
        return false;
    }

    public final void reloadPackages() {
        // Starts a PackageSizeCache load only while visible, with no adapter set and no install
        // queue, passing a TypedWrapper around this window.
        if (IsVisible()) {
            if ((null == listView.getAdapter()) && (null == pendingPackages)) {
                loader.startLoading(this, new TypedWrapper(this, (byte) 20));
            }
        }
    }
}
