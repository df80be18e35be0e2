/*
 * Hosts a paged list of fragments with a tab strip and, when tabs are off, an action-bar drop-down
 * list. One TabPagerAdapter drives both: its data supplies the page names, its kind picks the
 * title format, and its fragment tags let the window reach the page fragments. updateTitle writes
 * the action-bar title from a position and a count, and flags the other page's fragment for a
 * rebuild. Page changes from the tab strip go through selectPage, which keeps the pager and the
 * list in step. A banner is requested on the first fragment resume, and the interstitial is shown
 * when onStateChanged reports true.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuCompat;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.IgnoredMovableCheckableAppsFrg;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;

import java.util.Locale;

import unnamed.AnalyticsManager;
import unnamed.AppFilterListener;
import unnamed.BaseAdWindow;
import unnamed.Callback3;
import unnamed.DataSource;
import unnamed.EdgeInsetsApplier;
import unnamed.InterstitialAdManager;
import unnamed.TabPagerAdapter;
import unnamed.ToolbarPadding;
import unnamed.NavigationBarHelper;

public final class IgnoredMovableAppsWnd extends BaseAdWindow implements DataSource, AppFilterListener, Callback3
{
    /**
     * Set to true in onCreate before anything reads it. When it is false, the tab strip is hidden
     * and selectPage also moves the action bar's list selection.
     */
    public boolean tabsEnabled;

    /**
     * Starts the window for a result, so the caller gets it back under aRequestCode in its own
     * result callback.
     */
    public static void
    start(FragmentActivity aCtx, int aRequestCode)
    {
        Intent i = new Intent(aCtx, IgnoredMovableAppsWnd.class);
        aCtx.startActivityForResult(i, aRequestCode);
    }

    @Override
    public final void
    onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493650);
        View vTopLevel = requireView(R.id.top_level_layout);
        tabsEnabled = true;

        // This runs only when the layout is drawn under a transparent navigation bar. A
        // ToolbarPadding wrapping the list view's insets applier is then added to
        // m_oAddExtraSpaces, but only if the list holds no ToolbarPadding yet, so a second pass
        // cannot stack two paddings.
        if (ShowTransparentNavigationBar(vTopLevel, null)) {
            EdgeInsetsApplier pbListView = new EdgeInsetsApplier(
                3,
                requireView(2131296338),
                false
            );
            ToolbarPadding pbToolbar = null;

            for (NavigationBarHelper behavior : m_oAddExtraSpaces) {
                if (behavior instanceof ToolbarPadding) {
                    pbToolbar = (ToolbarPadding) behavior;
                    break;
                }
            }

            if (null == pbToolbar) {
                m_oAddExtraSpaces.add(new ToolbarPadding(pbListView));
            }
        }

        SetSupportActionBar(R.id.action_bar);
        ActionBar ab = getSupportActionBar();

        if (null != ab) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayOptions(tabsEnabled ? 0 : 1);
        }

        ab = getSupportActionBar();
        viewPager = (MyViewPager) requireView(R.id.view_pager);
        // Pages up to two away from the current one stay alive, so the fragments that updateTitle
        // looks up by tag keep their instances while another page is shown.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        MyPagerSlidingTabStrip tabStrip = (MyPagerSlidingTabStrip) requireView(R.id.tabs);

        if (!tabsEnabled) {
            tabStrip.setVisibility(View.GONE);
        }

        // The strip follows the pager and reports page changes to onPageSelected here, which
        // routes them through selectPage.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(this);

        if (null != ab) {
            // The drop-down lists the adapter's page names, cast to a String array, and its
            // selections are reported back to this window.
            ArrayAdapter spAdapter = new ArrayAdapter(
                ab.getThemedContext(),
                2131493299,
                (String[]) pagerAdapter.data
            );
            spAdapter.setDropDownViewResource(2131493298);
            ab.setListNavigationCallbacks(spAdapter, this);
        }
    }

    @Override
    public final boolean
    onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
        InflateMenu(2131623963, menu);
        return true;
    }

    @Override
    public final void
    onDestroy()
    {
        InterstitialAdManager.getInstance().removeCallback(this);
        super.onDestroy();
    }

    @Override
    public final boolean
    onOptionsItemSelected(MenuItem aItem)
    {
        int id = aItem.getItemId();

        if (id == R.id.menu_options) {
            PrefWnd.startActivityMode1(this);
            return true;
        }

        return super.onOptionsItemSelected(aItem);
    }

    @Override
    public final void
    onResumeFragments()
    {
        super.onResumeFragments();

        // The count is 1 only on the first counted resume, so the banner request and the delayed
        // interstitial task are not repeated each time the window comes back.
        if (1 == GetResumeFragmentsCalledCount()) {
            requestAd("/Ad/IgnoredMovableApps");
            InterstitialAdManager.postDelayedTask(this);
        }
    }

    @Override
    public final void
    onStart()
    {
        super.onStart();
        AnalyticsManager.getInstance().trackActivity(this);
    }

    @Override
    public final void
    onStop()
    {
        super.onStop();
        AnalyticsManager.getInstance().isEnabled();
    }

    /**
     * For example, position 3 of 10 gives "3/10" when the adapter's kind is 0 or when no adapter
     * exists yet, and "3" for any other kind. The title is written only if there is an action bar.
     */
    @Override
    public final void
    updateTitle(int aCurrentPos, int aTotalCount)
    {
        String formatted;
        ActionBar lSupActionBar = getSupportActionBar();

        if (null == pagerAdapter) {
            formatted = String.format(Locale.getDefault(), "%d/%d", aCurrentPos, aTotalCount);
        } else {
            int iMode = pagerAdapter.kind;

            if (0 == iMode) {
                formatted = String.format(Locale.getDefault(), "%d/%d", aCurrentPos, aTotalCount);
            } else {
                formatted = String.format(Locale.getDefault(), "%d", aCurrentPos);
            }

            // Kind 0 flags the fragment under tag index 1, and kind 1 flags the one under index 0.
            // Any other kind flags none, and a missing tag or a fragment of another type is
            // skipped.
            IgnoredMovableCheckableAppsFrg fragment = null;

            // Flag the other page's fragment to refresh when it is shown
            if (0 == iMode) {
                String tag = pagerAdapter.fragmentTags.get(1);
                if (null != tag) {
                    Fragment frnFragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (frnFragment instanceof IgnoredMovableCheckableAppsFrg) {
                        fragment = (IgnoredMovableCheckableAppsFrg) frnFragment;
                    }
                }
                if (null != fragment) {
                    fragment.markRebuildNeeded();
                }
            } else if (1 == iMode) {
                String tag = pagerAdapter.fragmentTags.get(0);
                if (null != tag) {
                    Fragment frnFragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (frnFragment instanceof IgnoredMovableCheckableAppsFrg) {
                        fragment = (IgnoredMovableCheckableAppsFrg) frnFragment;
                    }
                }
                if (null != fragment) {
                    fragment.markRebuildNeeded();
                }
            }
        }

        if (null != lSupActionBar) {
            lSupActionBar.setTitle(formatted);
        }
    }

    @Override
    public final void
    onStateChanged(boolean aState)
    {
        // A false state is ignored, and only true shows the interstitial.
        if (aState) {
            InterstitialAdManager.getInstance().showAd(this);
        }
    }

    @Override
    public final void
    onPageSelected(int position)
    {
        selectPage(position);
    }

    @Override
    public final void
    onComplete() {}

    /**
     * Without tabs, the action bar's list selection is moved too, and any exception from that is
     * swallowed so the pager still changes. The pager is set only when it shows a different page,
     * which skips a redundant call when this runs from onPageSelected. viewPager must already have
     * been set by onCreate.
     */
    public final void
    selectPage(int aPgIndex)
    {
        ActionBar lSupActionBar = getSupportActionBar();

        if (!tabsEnabled && null != lSupActionBar) {
            try {
                lSupActionBar.setSelectedNavigationItem(aPgIndex);
            } catch (Exception ignored) {}
        }

        if (aPgIndex != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(aPgIndex);
        }
    }

    /**
     * Answers false until onCreate has built the adapter, then defers to the adapter's own match.
     */
    @Override
    public final boolean
    matchesFilter(Fragment aItem)
    {
        if (null == pagerAdapter) {
            return false;
        }

        return pagerAdapter.matches(aItem);
    }

    public MyViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
}
