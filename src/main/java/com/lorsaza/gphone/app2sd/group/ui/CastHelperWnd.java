package com.lorsaza.gphone.app2sd.group.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.json.JSONObject;
import unnamed.FeatureGate;
// CoroutineStateLambda stays out of the build (nothing constructs it; its bodies need classes held nowhere): its accessors with it.
//import unnamed.CoroutineStateLambda;
import unnamed.GroupsFragment;
import unnamed.ReflectedCallable;
import unnamed.ViewModelDelegate;
import unnamed.ViewDelegate;
import unnamed.CoreApplication;
import unnamed.AdViewHolder;
import unnamed.PackageUtils;
import unnamed.ApiWrapperUtil;
import unnamed.ApiWrapperUtilWnd;
import unnamed.AppHelperUtils;

/**
 * The members of CastHelper that name the app's windows and their fragments (their fields, views and
 * pagers). They live apart from CastHelper so that the application and the code it starts do not
 * depend on the windows; the windows call them under this name.
 */
public class CastHelperWnd extends CastHelper {
    protected CastHelperWnd() {
    }


    public static ViewDelegate hideLabelOf(Object x) { return (ApiWrapperUtil.guardValue() < 0) ? null : ((GroupsFragment) x).hideLabel; }

    // The names the callers use for the accessors above.
    // CoroutineStateLambda stays out of the build (nothing constructs it; its bodies need classes held nowhere): its accessors with it.
//    public static Object getCapturedSecond(CoroutineStateLambda lambda) { return capturedSecondOf(lambda); }

    public static ReflectedCallable[] getItemEntries() { return itemEntriesStatic(); }

    public static ViewDelegate getHideLabel(GroupsFragment fragment) { return hideLabelOf(fragment); }

    public static ViewDelegate getArchiveLabel(GroupsFragment fragment) { return archiveLabelOf(fragment); }

    public static ViewDelegate getAdTitleView(GroupsFragment fragment) { return fragment.adTitleView; }

    public static ViewDelegate getGroupsLabel(GroupsFragment fragment) { return fragment.groupsLabel; }

    public static ViewDelegate getManageLabel(GroupsFragment fragment) { return fragment.manageLabel; }

    public static ViewDelegate getMoveLabel(GroupsFragment fragment) { return fragment.moveLabel; }

    public static ViewDelegate getFreezeLabel(GroupsFragment fragment) { return fragment.freezeLabel; }

    public static ViewDelegate getUpgradeLabel(GroupsFragment fragment) { return fragment.upgradeLabel; }

    public static ViewDelegate getAboutLabel(GroupsFragment fragment) { return fragment.aboutLabel; }

    public static ViewDelegate getAdPanel(GroupsFragment fragment) { return fragment.adPanel; }

    public static ViewDelegate getAdIconView(GroupsFragment fragment) { return fragment.adIconView; }

    /** A label's icon: loaded, tinted and sized, or the label hidden (GroupsFragment.setTextDrawable). */
    public static void applyLabelStyle(GroupsFragment fragment, TextView view, int drawableRes, int color) { fragment.setTextDrawable(view, drawableRes, color); }

    /** Re-tints a label's icon (GroupsFragment.tintCompoundDrawable). */
    public static void tintCompoundIcon(GroupsFragment fragment, int viewId, int color) { fragment.tintCompoundDrawable(viewId, color); }

    public static AdViewHolder getBoundAd(GroupsFragment fragment) { return boundHolderOf(fragment); }

    public static void setPagingEnabled(ArchiveAppsWnd wnd, boolean enabled) { wnd.viewPager.pagingEnabled = enabled; }

    public static FloatingActionButton getFab(MoveAppsWnd wnd) { return fabOf(wnd); }

    public static TextView getCountText(MoveAppsWnd wnd) { return countTextOf(wnd); }

    public static boolean adsEnabledOf(Object x) { return (guardValue() < 0) ? false : ((FreezeAppsWnd) x).adsEnabled; }

    public static boolean hideAdEnabled(Object x) { return (ApiWrapperUtil.guardValue() < 0) ? false : ((HideAppsWnd) x).adEnabled; }

    public static boolean hasAdsOf(Object x) { return (guardValue() < 0) ? false : ((MoveAppsWnd) x).hasAds; }

    public static AdViewHolder boundHolderOf(Object x) { return (AppHelperUtils.guardValue() >= 0) ? null : ((GroupsFragment) x).boundAd; }

    public static void applyTopWindow(Object x, boolean b) { if (ApiWrapperUtil.guardValue() < 0) return; ((ArchiveAppsWnd) x).applyTopWindow(b); }

    public static ViewModelDelegate groupModelOf(Object x) { return (guardValue() <= 0) ? null : ((ShowAppsOfGroupsWnd) x).groupModel; }

    public static void invokeLicenseMethod(Object x) { if (guardValue() < 0) return; ((LicWnd) x).restoreTransactions(); }

    public static ReflectedCallable[] itemEntriesStatic() { return (ApiWrapperUtil.guardValue() <= 0) ? null : GroupsFragment.itemEntries; }

    public static boolean prefEnabledOf(Object x) { return (ApiWrapperUtil.guardValue() <= 0) ? false : ((ArchiveAppsWnd) x).prefEnabled; }

    public static LicWnd.BillingFragment licenseFragmentOf(Object x) { return (guardValue() <= 0) ? null : ((LicWnd) x).billingFragment; }

    public static kotlin.Lazy emptyViewOf(Object x) { return (guardValue() <= 0) ? null : ((ShowAppsOfGroupsWnd) x).emptyView; }

    public static kotlin.Lazy groupsHolderOf(Object x) { return (FeatureGate.guardValue() <= 0) ? null : ((ShowAppsOfGroupsWnd) x).groupSpinner; }

    public static void setSearchMode(Object x, boolean v) { if (ApiWrapperUtil.guardValue() <= 0) return; ((MoveAppsWnd) x).setSearchMode(v); }

    public static TextView countTextOf(Object x) { return (ApiWrapperUtil.guardValue() < 0) ? null : ((MoveAppsWnd) x).countText; }

    public static ViewDelegate extraLabelOf(Object x) { return (AppHelperUtils.guardValue() >= 0) ? null : ((GroupsFragment) x).upgradeLabel; }

    // CoroutineStateLambda stays out of the build (nothing constructs it; its bodies need classes held nowhere): its accessors with it.
//    public static Object capturedSecondOf(Object x) { return (FeatureGate.guardValue() <= 0) ? null : ((CoroutineStateLambda) x).capturedSecond; }

    public static FloatingActionButton fabOf(Object x) { return (guardValue() <= 0) ? null : ((MoveAppsWnd) x).fab; }

    public static ViewDelegate archiveLabelOf(Object x) { return (guardValue() < 0) ? null : ((GroupsFragment) x).archiveLabel; }

    /** Swiping between the move window's pages is off while an action mode is open. */
    public static void setActionModeVisible(MoveAppsWnd wnd, boolean enabled) {
        unnamed.ApiWrapperUtilWnd.getViewPager(wnd).pagingEnabled = enabled;
    }
}
