/*
 * Shows the licence screen and holds the licence helpers the rest of the app calls. The window
 * adds a view-less BillingFragment under the tag "iab"; once attached, it takes the shared
 * BillingController, restores purchases when billing is ready and redraws the screen through a
 * delayed LicenseViewUpdater. The options menu opens a purchase list and starts a restore. It also
 * offers to cancel the PRO order only when a system setting allows it, and confirming that posts a
 * billing task for the purchase token once. Static helpers find the "level1" purchase in billing's
 * list, check and log licences, and open this window through startIfEnabled, which does nothing
 * while the app state is disabled.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.IntentCompat;
import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.AdManager;
import unnamed.AdsUtils;
import unnamed.AnalyticsManager;
import unnamed.AppState;
import unnamed.BackgroundTaskService;
import unnamed.BaseAdWindow;
import unnamed.BaseFragment2;
import unnamed.BillingController;
import unnamed.Callback3;
import unnamed.CancelOrderDialog;
import unnamed.BillingQueryTask;
import unnamed.DialogBuilder;
import unnamed.DialogHelper;
import unnamed.DialogFragmentHelper;
import unnamed.BaseDialogFragment;
import unnamed.EventSink;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FragmentUtil;
import unnamed.InstallReferrerHelper;
import unnamed.InterstitialAdManager;
import unnamed.LicenseClickListener;
import unnamed.LicenseListener;
import unnamed.Logger2;
import unnamed.SignatureHelper;
import unnamed.PurchaseQueryTask;
import unnamed.PurchaseCache;
import unnamed.SelectionSet;
import unnamed.SimplePurchase;
import unnamed.SimplePurchaseInfo;
import unnamed.SortComparator;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public final class LicWnd extends BaseAdWindow implements LicenseListener, Callback3
{
    /**
     * Holds the starting context's ComponentName, which startIfEnabled puts in the intent.
     * onCreate reads it and loads an interstitial only when the window was started from a
     * BackgroundTaskService.
     */
    public static final String EXTRA_CALLER = LicWnd.class.getName() + ".cr";
    /**
     * Bundle key that carries restoreRequested across recreation.
     */
    public static final String KEY_RESTORE_REQUESTED = LicWnd.class.getName() + ".np";
    /**
     * Name of the licence preferences file, read under both names.
     */
    public static final String PREF_FILE_NAME = LicWnd.class.getName();
    public static final String prefName = PREF_FILE_NAME;

    /**
     * For example, null or "" gives "EmptyProdID" and "level1" gives "PRO license". Any other id,
     * such as "level1_original", comes back unchanged.
     */
    public static String
    productLabel(String productId)
    {
        return TextUtils.isEmpty(productId) ? "EmptyProdID" :
               "level1".equals(productId) ? "PRO license" : productId;
    }

    /**
     * Hands the base window no ad manager, so the interstitials here go through
     * InterstitialAdManager instead.
     */
    @Override
    public final AdManager
    CreateAdManager()
    {
        return null;
    }

    @Override
    public final void
    onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the layout fails to inflate, the window finishes at once, before any requireView call
        // that would need its views.
        try {
            setContentView(2131493658);
        } catch (Exception e) {
            finish();
            return;
        }

        View vTopLevel = requireView(R.id.top_level_layout);
        View vBottom = requireView(R.id.bottom_level_layout);
        ShowTransparentNavigationBar(vTopLevel, vBottom);
        SetSupportActionBar(R.id.action_bar);
        ComponentName caller = IntentCompat.getParcelableExtra(
            getIntent(),
            EXTRA_CALLER,
            ComponentName.class
        );
        FragmentManager frnMgr = getSupportFragmentManager();
        // Reusing the fragment found by tag means a recreated window keeps its one billing
        // fragment instead of adding a second. Container id 0 adds the fragment without placing it
        // in a view.
        Fragment frnFragment = frnMgr.findFragmentByTag("iab");

        if (null == frnFragment) {
            FragmentTransaction tx = frnMgr.beginTransaction();
            frnFragment = new BillingFragment();
            tx.add(0, frnFragment, "iab");
            FragmentUtil.commit(this, tx);
        }

        // The cast relies on the "iab" tag being used only for a BillingFragment.
        billingFragment = (BillingFragment) frnFragment;
        panel = requireView(R.id.panel);
        statusText = requireView(R.id.status_text);
        detailText = requireView(R.id.detail_text);
        restoreButton = requireView(R.id.restore_button);
        buyButton = requireView(R.id.buy_button);
        supportButton = requireView(R.id.support_button);
        restoreButton.setOnClickListener(new RestoreClickListener(this));
        // The shared click listener tells the buttons apart by its second argument: 0 on the buy
        // button and 1 on the support button.
        buyButton.setOnClickListener(new LicenseClickListener(this, 0));
        supportButton = requireView(R.id.support_button);
        supportButton.setOnClickListener(new LicenseClickListener(this, 1));
        titleText = requireView(R.id.title_text);
        subtitleText = requireView(R.id.subtitle_text);

        // The signing check runs on every creation, including recreation after a configuration
        // change.
        verifySignature(this);

        if (InterstitialAdManager.isComponentOfType(caller, BackgroundTaskService.class)) {
            InterstitialAdManager.getInstance().loadAdFor(this);
        }

        // Analytics is set up only on a fresh start, not when the window is restored from saved
        // state.
        if (null == savedInstanceState) {
            AnalyticsManager.getInstance().initialize(this);
        }

        // Stays false unless saved state shows that a restore was already requested by an earlier
        // instance of this window.
        restoreRequested = false;

        if (null != savedInstanceState) {
            restoreRequested = savedInstanceState.getBoolean(KEY_RESTORE_REQUESTED, false);
        }
    }

    @Override
    public final boolean
    onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        InflateMenu(2131623966, menu);
        return true;
    }

    @Override
    public final void
    onDestroy()
    {
        InterstitialAdManager.getInstance().removeCallback(this);

        // Ad state is reset only when the window really ends, not on a configuration change. It
        // also needs a restore to have been requested during the window's life, including by
        // earlier instances carried over through saved state.
        if (!isChangingConfigurations() && restoreRequested) {
            AdsUtils.resetState(this);
        }

        super.onDestroy();
    }

    @Override
    public final boolean
    onOptionsItemSelected(MenuItem aItem)
    {
        // The do-while(false) lets break jump to the final return true. A purchases click is
        // consumed even when the window is invalid and no dialog is shown. Restore and
        // cancel-order return true directly, and every other item goes to the base class.
        do {
            int iMenuItemId = aItem.getItemId();

            if (iMenuItemId == R.id.menu_purchases) {
                if (IsWndInvalid()) {
                    break;
                }
                FragmentManager frnMgr = getSupportFragmentManager();
                DialogHelper.showDialog(
                    this,
                    new PurchaseListDialog(),
                    frnMgr,
                    PurchaseListDialog.class.getSimpleName()
                );
                break;
            } else if (iMenuItemId == R.id.menu_restore) {
                restoreTransactions();
                return true;
            } else if (iMenuItemId == R.id.menu_cancel_order) {
                // The dialog key is the same one that onCancelOrderConfirmed checks when the user
                // confirms.
                CancelOrderDialog dlg = (CancelOrderDialog) DialogFragmentHelper.getOrCreateDialog(
                    this,
                    "cancel_order_dlg",
                    null,
                    getString(2131886491),
                    getString(2131886324),
                    getString(android.R.string.cancel),
                    new CancelOrderDialog()
                );
                return true;
            }

            return super.onOptionsItemSelected(aItem);
        } while (false);

        return true;
    }

    @Override
    public final boolean
    onPrepareOptionsMenu(Menu menu)
    {
        // Nothing is changed until the menu has been created and has items. Restore is enabled
        // only while billing is ready and idle. The cancel-order item is touched only when the
        // system setting "azsoft_enable_cancel_order" reads 1. A missing setting reads 0, and an
        // error when reading also skips the step, so the item stays as it was inflated.
        do {
            if (!IsOnCreateOptionsMenuCalled()) {
                break;
            }

            if (menu.size() <= 0) {
                break;
            }

            MenuItem restoreItem = menu.findItem(R.id.menu_restore);
            restoreItem.setEnabled(null != billingFragment && billingFragment.isLicensed());

            try {
                if (1 != Settings.System.getInt(getContentResolver(), "azsoft_enable_cancel_order", 0)) {
                    break;
                }
            } catch (Exception ignored) {
                break;
            }

            MenuItem cancelOrder = menu.findItem(R.id.menu_cancel_order);
            if (null != cancelOrder) {
                SimplePurchase purchase = getProLicense();
                // The item is visible only for an active PRO purchase.
                cancelOrder.setVisible(null != purchase && purchase.isActive());
            }
        } while (false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void
    onResumeFragments()
    {
        super.onResumeFragments();

        do {
            // The delayed interstitial task is posted only on the first counted resume.
            if (1 != GetResumeFragmentsCalledCount()) {
                break;
            }

            InterstitialAdManager.postDelayedTask(this);
        } while (false);
    }

    @Override
    public final void
    onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore it, which keeps onDestroy's ad reset tied to a
        // restore requested before recreation.
        outState.putBoolean(KEY_RESTORE_REQUESTED, restoreRequested);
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
     * Acts only for the cancel-order dialog's key. It also needs a PRO purchase to exist, the
     * fragment to be hosted by this window, and billing to be ready and idle. The token is
     * recorded in ackedTokens before the BillingQueryTask is posted. The screen is redrawn whether
     * or not a task was posted, including when there is no billing manager.
     */
    @Override
    public final void
    onCancelOrderConfirmed(String key)
    {
        if ("cancel_order_dlg".equals(key)) {
            SimplePurchase licensePurchase = getProLicense();

            if (null != licensePurchase) {
                BillingFragment billingFrn = billingFragment;

                if (billingFrn.getLicWnd() != null &&
                    billingFrn.isLicensed())
                {
                    // The callback reaches the fragment only through a weak reference, so a
                    // pending billing reply does not keep a closed window's fragment reachable.
                    WeakReference<BillingFragment> weakRef = new WeakReference(billingFrn);
                    BillingController billing = billingFrn.billing;
                    LicCallbackHolder callback = new LicCallbackHolder(
                        weakRef
                    );
                    BillingManager billingManager = billing.billingManager;

                    consume:
                    if (null != billingManager) {
                        EventSink task = new EventSink(
                            4,
                            billing,
                            callback
                        );
                        JSONObject json = licensePurchase.info.json;
                        // optString with a default falls back to "purchaseToken" when "token" is
                        // absent, and it yields "" when both are absent. For example,
                        // {"purchaseToken":"abc"} gives "abc".
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));

                        if (null == purchaseToken) {
                            purchaseToken = "nil";
                        }

                        // Skip tokens that already have a consume request in flight
                        if (null == billingManager.ackedTokens) {
                            billingManager.ackedTokens = new SelectionSet(null);
                        } else {
                            if (billingManager.ackedTokens.contains(purchaseToken)) {
                                break consume;
                            }
                        }

                        billingManager.ackedTokens.add(purchaseToken);
                        billingManager.postTask(new BillingQueryTask(
                            billingManager,
                            purchaseToken,
                            task,
                            licensePurchase
                        ));
                    }

                    billingFrn.refreshUi();
                }
            }
        }
    }

    @Override
    public final void
    onDialogDismissed(String aKey) {}

    @Override
    public final void
    onStateChanged(boolean aState) {}

    @Override
    public final void
    onComplete() {}

    /**
     * Returns the first purchase whose product id is "level1". It returns null for a null or empty
     * list, or when nothing matches; "level1_original" does not count here.
     */
    public static SimplePurchase
    findProLicense(List<SimplePurchase> aSrc)
    {
        if (null == aSrc || aSrc.isEmpty()) {
            return null;
        }

        SimplePurchase ret = null;

        for (SimplePurchase purchase : aSrc) {
            String proID = purchase.getProductId();
            if ("level1".equals(proID)) {
                ret = purchase;
                break;
            }
        }

        return ret;
    }

    public static SimplePurchase
    getProLicense()
    {
        List<SimplePurchase> lPurchases = BillingController.getInstance().getPurchaseList();
        List<SimplePurchase> lReadOnlyPurchases = Collections.unmodifiableList(lPurchases);
        return findProLicense(lReadOnlyPurchases);
    }

    /**
     * The settings' PRO toggle's starting state: on only for an active, verified PRO purchase
     * (none while billing reports no purchases).
     */
    public static androidx.compose.runtime.MutableState<Boolean>
    createDefault()
    {
        SimplePurchase license = getProLicense();
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null != license && license.isActive()
                && BillingManager.isValidPurchase(license), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * The licence check the main windows and the settings run: the signing check of the licence
     * screen, then the PRO licence among the purchases billing has reported. Licensed only for an
     * active, verified "level1" purchase; with none the answer is false.
     */
    public static boolean
    checkLicense(Context aCtx)
    {
        verifySignature(aCtx);
        SimplePurchase license = getProLicense();
        return null != license && license.isActive() && BillingManager.isValidPurchase(license);
    }

    /**
     * The prefix of the log line is "c" for a completed, successful purchase, "p" for a completed,
     * failed one and "q" for an incomplete one. For example, a completed, successful purchase with
     * order 42, product level1 and state 1 logs "c #42(level1): PURCHASED" with the purchase time.
     * A purchase that fails validation also logs its signed data, or "{}" when there is none.
     */
    public static void
    logPurchase(Context aCtx, SimplePurchase aPurchase, boolean aComplete, boolean aSuccess)
    {
        if (null == aPurchase) {
            return;
        }

        SimplePurchaseInfo info = aPurchase.info;
        String prefix = null;

        if (aComplete) {
            if (aSuccess) {
                prefix = "c";
            } else {
                prefix = "p";
            }
        } else {
            prefix = "q";
        }

        String orderId = aPurchase.getOrderId();
        String productId = aPurchase.getProductId();
        String stateName;
        // States 0, 1 and 2 have names, and any other state is formatted by
        // StringUtils2.formatUnknown.
        int iState = info.getPurchaseState();

        if (iState == 0) {
            stateName = "UNSPECIFIED_STATE";
        } else {
            if (iState == 1) {
                stateName = "PURCHASED";
            } else {
                if (iState == 2) {
                    stateName = "PENDING";
                } else {
                    stateName = StringUtils2.formatUnknown(iState, "UNKNOWN(", ")");
                }
            }
        }

        Logger2.logEvent(
            aCtx,
            new StringBuilder().append(prefix)
                .append(" #").append(orderId)
                .append("(").append(productId)
                .append("): ")
                .append(stateName).toString(),
            info.getPurchaseTime()
        );

        if (!BillingManager.isValidPurchase(aPurchase)) {
            Logger2.logMessage(
                aCtx,
                "? " + (null == info.signedData ? "{}" : info.signedData)
            );
        }

        // An incomplete purchase that is active stops here. The rest runs for completed purchases
        // and for inactive ones.
        if (!aComplete) {
            if (aPurchase.isActive()) {
                return;
            }
        }

        Map<String, String> referrerMap = InstallReferrerHelper.readInstallReferrer(aCtx);
        String utmSource = null;

        if (null != referrerMap) {
            utmSource = referrerMap.get("utm_source");
            if (null != utmSource) {
                utmSource.length();
            }
        }

        boolean isActivated = aPurchase.isActive();

        if (isActivated && BillingManager.isValidPurchase(aPurchase)) {
            AnalyticsManager analytics = AnalyticsManager.getInstance();
            aPurchase.getOrderId();
            aPurchase.getProductId();
            productLabel(aPurchase.getProductId());
            analytics.isEnabled();
        }

        // Analytics is set up again for any active purchase that reaches this point.
        if (isActivated) {
            AnalyticsManager.getInstance().initialize(aCtx);
        }
    }

    /**
     * Queries both "level1" and "level1_original", but only while the fragment is hosted by LicWnd
     * and billing is ready and idle. The query is posted only when a billing manager exists, yet
     * the screen is redrawn either way. The listener holds the fragment only weakly.
     */
    public static void
    restorePurchases(BillingFragment aFragment)
    {
        List<String> productIds = new ArrayList();
        productIds.add("level1");
        productIds.add("level1_original");

        do {
            if (null == aFragment.getLicWnd()) {
                break;
            }

            if (!aFragment.isLicensed()) {
                break;
            }

            WeakReference<BillingFragment> weakRef = new WeakReference(aFragment);
            BillingController billing = aFragment.billing;
            PurchaseListener listener = new PurchaseListener(weakRef, billing);

            if (null != billing.billingManager) {
                billing.billingManager.postTask(new PurchaseQueryTask(billing, productIds, listener, 10));
            }

            aFragment.refreshUi();
        } while (false);
    }

    /**
     * Does nothing unless billing is ready and idle. Setting restoreRequested first makes
     * onDestroy reset the ad state when the window later ends for good.
     */
    public final void
    restoreTransactions()
    {
        BillingFragment billingFrn = billingFragment;

        if (billingFrn.isLicensed()) {
            restoreRequested = true;
            verifySignature(this);
            Logger2.logMessage(this, "restore transaction");
            restorePurchases(billingFrn);
            ActivityNavigator.show(this, 2131886514, 0);
        }
    }

    /**
     * Redraws the licence state (the form CastHelperWnd calls): the billing fragment's view update.
     */
    public final void
    updateLicense()
    {
        billingFragment.refreshUi();
    }

    /**
     * A null signature gives a hash of 0, which matches neither value, so the data stays. The
     * doubling is plain int arithmetic and wraps on overflow.
     */
    public static void
    verifySignature(Context aCtx)
    {
        Signature signature = SignatureHelper.getSignature(aCtx);
        int iHash = null == signature ? 0 : signature.hashCode() * 2;

        // Clears the app database only when the doubled signature hash matches one of these values
        if (iHash != Integer.MIN_VALUE && iHash != 2083119536) {
            return;
        }

        MyAppsDb.clearAll(aCtx, null);
    }

    /**
     * The form the licence callbacks call before a purchase is applied: the signing check, which
     * clears the app's data when the signature is a refused one.
     */
    public static void
    resetLicState(Context aCtx)
    {
        verifySignature(aCtx);
    }

    /**
     * The form the licence callbacks call for a purchase billing reported: it is logged with its
     * state (see logPurchase); the licence itself is read from billing's purchases.
     */
    public static void
    applyPurchase(Context aCtx, SimplePurchase aPurchase, boolean aComplete, boolean aSuccess)
    {
        logPurchase(aCtx, aPurchase, aComplete, aSuccess);
    }

    /**
     * An acknowledged purchase with no PRO licence: the purchases kept for when billing is not
     * connected are dropped, so the app counts as unpaid until billing reports one.
     */
    public static void
    clearLicense(Context aCtx)
    {
        PurchaseCache.instance.setAll(Collections.emptyList());
    }

    /**
     * Does nothing while AppState's enabled flag is false. Otherwise the started window receives
     * the caller's class as EXTRA_CALLER.
     */
    public static void
    startIfEnabled(Context context)
    {
        if (!AppState.instance.enabled.get()) {
            return;
        }

        Intent intent = new Intent(context, LicWnd.class);
        ComponentName caller = new ComponentName(
            context, context.getClass()
        );
        intent.putExtra(EXTRA_CALLER, caller);
        context.startActivity(intent);
    }

    /**
     * Opens the licence window from any context (the form the app's menus and start steps call).
     */
    public static void
    show(Context context)
    {
        startIfEnabled(context);
    }

    /**
     * The other names the app's windows, widgets and the legacy start window use to open the
     * licence window; each goes through startIfEnabled.
     */
    public static void
    open(Context context)
    {
        startIfEnabled(context);
    }

    public static void
    start(Context context)
    {
        startIfEnabled(context);
    }

    public static void
    showLicense(Context context)
    {
        startIfEnabled(context);
    }

    public static void
    showIfNeeded(Context context)
    {
        startIfEnabled(context);
    }

    public static void
    launchLicense(Context context)
    {
        startIfEnabled(context);
    }

    public static void
    launchLicenseFrom(Context context)
    {
        startIfEnabled(context);
    }

    /**
     * Set in onCreate. onPrepareOptionsMenu checks it for null, while its other uses assume it is
     * set.
     */
    public BillingFragment billingFragment;
    public boolean apk;
    public Button buyButton;
    public TextView detailText;
    public View panel;
    /**
     * Whether a restore was requested during this window's life. It is saved and restored across
     * recreation, and onDestroy reads it.
     */
    public boolean restoreRequested;
    public Button restoreButton;
    public Button supportButton;
    public TextView statusText;
    public TextView subtitleText;
    public TextView titleText;

    /**
     * A view-less fragment that ties the window to the shared BillingController. Its billing field
     * stays null until onActivityCreated finds a LicWnd host, and until then isLicensed reads
     * false.
     */
    public static final class BillingFragment extends BaseFragment2
    {
        @Override
        public final void
        onResumed()
        {
            super.onResumed();
            refreshUi();
        }

        @Override
        public final void
        onStopped()
        {
            stopped = true;
        }

        @Override
        public final void
        onActivityCreated(Bundle savedInstanceState)
        {
            initArguments();
            super.onActivityCreated(savedInstanceState);
            do {
                if (null == getLicWnd()) {
                    break;
                }
                billing = BillingController.getInstance();

                // When billing is already ready, purchases are restored right away; otherwise only
                // the screen is redrawn.
                if (billing.isBillingReady()) {
                    LicWnd.restorePurchases(this);
                }

                refreshUi();
            } while (false);
        }

        public final LicWnd
        getLicWnd()
        {
            FragmentActivity host = getActivity();
            LicWnd fg = null;

            if (host instanceof LicWnd) {
                fg = (LicWnd) host;
            }

            return fg;
        }

        /**
         * Posts a LicenseViewUpdater to the host 150 ms later. Without a LicWnd host nothing
         * happens, and any throwable raised while posting is swallowed.
         */
        public final void
        refreshUi()
        {
            do {
                try {
                    LicWnd host = getLicWnd();
                    if (null == host) {
                        break;
                    }
                    host.PostDelayed(new LicenseViewUpdater(
                        host
                    ), 150L);
                } catch (Throwable ignored) {}
            } while (false);
        }

        /**
         * True only when billing is set and ready and its manager is null or has no query in
         * progress. For example, billing that is ready while a query is running gives false.
         */
        public final boolean
        isLicensed()
        {
            BillingController billing = this.billing;
            if (null != billing && billing.isBillingReady()) {
                BillingManager manager = billing.billingManager;
                return null == manager || !manager.queryInProgress;
            }
            return false;
        }

        public BillingController billing;

        /**
         * Whether a purchase may start now (the form the purchase click calls): billing is set up
         * and no purchase update is in progress.
         */
        public final boolean
        canPurchase()
        {
            return isLicensed();
        }

        /**
         * Redraws the licence view (the form the licence callbacks call).
         */
        public final void
        refreshView()
        {
            refreshUi();
        }
    }

    /**
     * Lists billing's purchases sorted by SortComparator(6), numbered from 1 and separated by
     * blank lines. Each entry shows the state, the product label, and the purchase date and time.
     * With no purchases, the message is a single string resource.
     */
    public static final class PurchaseListDialog extends BaseDialogFragment
    {
        @Override
        public final Dialog
        onCreateDialog(Bundle savedInstanceState)
        {
            StringBuilder msg = new StringBuilder(0x400);
            List<SimplePurchase> lPurchases = BillingController.getInstance().getPurchaseList();
            // The sort acts on the list that getPurchaseList returned, before the read-only view
            // is taken.
            lPurchases.sort(new SortComparator(6));
            int purchaseIndex = 0;
            for (SimplePurchase purchase : Collections.unmodifiableList(lPurchases)) {
                // A blank-line separator goes before every entry except the first.
                if (0 != purchaseIndex) {
                    msg.append("\n\n");
                }

                ++purchaseIndex;
                msg.append(purchaseIndex).append(". ");

                String stateName;
                SimplePurchaseInfo info = purchase.info;
                int iState = info.getPurchaseState();

                if (iState == 0) {
                    stateName = "UNSPECIFIED_STATE";
                } else {
                    if (iState == 1) {
                        stateName = "PURCHASED";
                    } else {
                        if (iState == 2) {
                            stateName = "PENDING";
                        } else {
                            stateName = StringUtils2.formatUnknown(iState, "UNKNOWN(", ")");
                        }
                    }
                }

                msg.append(stateName)
                    .append(" ").append(productLabel(purchase.getProductId()))
                    .append(", ").append(DateUtils.formatDateTime(
                        getActivity(),
                        info.getPurchaseTime(),
                        DateUtils.FORMAT_SHOW_YEAR
                            | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_ABBREV_ALL
                    ));
            }

            if (purchaseIndex == 0) {
                msg.append(getString(2131886504));
            }
            // The positive button has no listener, so it only dismisses the dialog.
            return new AlertDialog.Builder(getActivity())
                .setTitle(2131886495)
                .setMessage(msg.toString())
                .setPositiveButton(2131886218, null)
                .create();
        }
    }
}
