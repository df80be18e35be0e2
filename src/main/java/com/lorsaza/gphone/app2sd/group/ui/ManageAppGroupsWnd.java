/*
 * Screen for managing app groups. onCreate may register the add button for navigation-bar spacing,
 * then observes the GroupsViewModel's groups through a ChangeObserver. It also attaches a
 * GroupListAdapter to a fixed-size RecyclerView and wires the add button's click handler. When
 * needsRefresh is set, onPause clears it and posts one GROUPS event through AppEvents. An
 * interstitial ad is shown on the first fragment resume and the ad is destroyed in onDestroy.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import unnamed.AnalyticsTracker;
import unnamed.AppEventType;
import unnamed.AppEvents;
import unnamed.AdFragmentBase;
import unnamed.ArrayUtils;
import unnamed.BillingObserver;
import unnamed.ChangeObserver;
import unnamed.ClassRefs;
import unnamed.ClickAction;
import unnamed.FlexibleWrapper;
import unnamed.GroupListAdapter;
import unnamed.GroupsViewModel;
import unnamed.LazyInitializer;
import unnamed.ListSelectionListener;
import unnamed.LoadingListener;
import unnamed.NavBarItem;
import unnamed.OwnerResolver;
import unnamed.SwitchedLambda;
import unnamed.ViewModelDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ManageAppGroupsWnd extends AdFragmentBase implements LoadingListener, ListSelectionListener {

    public final ViewModelDelegate viewModel = new ViewModelDelegate(
            ClassRefs.toKClass(GroupsViewModel.class),
            new OwnerResolver(this, (byte) 2),
            new OwnerResolver(this, (byte) 1),
            new OwnerResolver(this, (byte) 3)
    );

    /**
     * The list view is looked up lazily on first getValue, which onCreate does only after
     * setContentView.
     */
    public final Lazy groupList = ArrayUtils.lazyOf(3, new OwnerResolver(this, (byte) 0));
    public final Lazy adapter = LazyKt.lazy(new LazyInitializer(this, (byte) 16));

    /**
     * Read in onPause, which clears it and posts one GROUPS event for each time it was set.
     */
    public boolean needsRefresh;
    public String currentQuery;

    public static final int REQUEST_NONE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131493669);

        View rootView = this.getView(2131297864);
        View innerContent = this.getView(2131297392);
        // The root and inner content views are both passed in. The add button is registered for
        // bottom spacing only when the transparent bar is shown.
        boolean insetsDispatched = this.ShowTransparentNavigationBar(rootView, innerContent);
        if (insetsDispatched) {
            View navBar = this.requireView(2131296343);
            this.m_oAddExtraSpaces.add(new NavBarItem(navBar, 3, false));
        }

        this.SetSupportActionBar(2131297866);

        GroupsViewModel vm = (GroupsViewModel) this.viewModel.getValue();
        vm.groups.observe(this, new ChangeObserver(new SwitchedLambda(18, this), (byte) 6));

        RecyclerView recyclerView = (RecyclerView) this.groupList.getValue();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new blLinearLayoutManager(0));
        // noinspection unchecked
        recyclerView.setAdapter(new GroupListAdapter(this, new FlexibleWrapper(this, (byte) 20)));

        // This is the same view that was registered for bottom spacing above; here it gets its
        // click action.
        View addButton = this.requireView(2131296343);
        addButton.setOnClickListener(new ClickAction(this, (byte) 4));

        AnalyticsTracker.trackScreen(this, "/ManageAppGroups");
    }

    @Override
    public final void onDestroy() {
        AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
        BillingObserver.destroyAd(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The flag is cleared before the event is posted, so a later pause without a new request
        // sends nothing.
        if (this.needsRefresh) {
            this.needsRefresh = false;
            AppEvents.instance.post(AppEventType.GROUPS);
        }
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        int resumeCount = this.GetResumeFragmentsCalledCount();
        // Only the first fragment resume shows an interstitial; later resumes do nothing extra.
        if (resumeCount == 1) {
            AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
            AdInterstitialManager.Companion.showInterstitial(this);
        }
    }

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void onAdVisibility(boolean bl) {
    }
}
