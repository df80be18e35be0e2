/*
 * Shows the home screen's grid of feature buttons, tints their icons with a color stored in shared
 * preferences, and opens the matching window when one is tapped. onViewCreated styles each button,
 * may set up an ad card, and then hides buttons the device can't use. onResume and
 * onPrepareOptionsMenu match the purchase button and the trial menu item to the license flags in
 * AppState.inst. The color menu item opens a picker; its result comes back through
 * onColorSelected, which saves the color and retints the icons. Views are read through
 * ViewDelegate fields, each with the buttonProps entry at the matching index, and the ad holder is
 * released in onDestroyView.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

final public class HomeMenuFrg extends BaseFragment implements View.OnClickListener, OnColorPickedListener {
	/**
	 * Non-null only between onViewCreated and onDestroyView, and only when AdUtils.shouldShowAds
	 * allowed the ad card.
	 */
	public ItemPopulator mAdHolder;

	public HomeMenuFrg() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
		// onOptionsItemSelected are never called.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View ret = inflater.inflate(R.layout.mm_home_menu, container, false);
		return ret;
	}

	@Override
	public void onDestroyView() {
		// The presenter is released before the item is destroyed. View references are cleared so
		// the holder does not keep the old view tree alive.
		if (mAdHolder != null) {
			if (mAdHolder.presenter != null) {
				mAdHolder.presenter.release();
				mAdHolder.presenter = null;
			}
			if (mAdHolder.item != null) {
				mAdHolder.item.Destroy();
				mAdHolder.item = null;
			}
			mAdHolder.iconView = null;
			mAdHolder.titleView = null;
		}
		mAdHolder = null;
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		MenuCompat.setGroupDividerEnabled(menu, true);
		inflater.inflate(R.menu.home_menu, menu);
	}

	/**
	 * Works on the top compound drawable, index 1 in left, top, right, bottom order. A button with
	 * no top icon is left unchanged.
	 */
	public final void tintCompoundIcon(int viewId, int color) {
		final TextView tv = (TextView) ViewUtils.findViewByIdNonNull(getView(), viewId);
		final Drawable[] dbs = tv.getCompoundDrawables();
		final Drawable d = dbs[1];
		if (d != null) {
			// mutate() lets the tint change only this drawable and not others that share its
			// state.
			final Drawable nd = d.mutate();
			nd.setTint(color);
			nd.setTintMode(android.graphics.PorterDuff.Mode.SRC_IN);
			final int iconSize = DeviceUtils.dpToPxRounded(48);
			// setCompoundDrawables uses the drawable's existing bounds, so the 48dp size converted
			// to pixels must be set first.
			nd.setBounds(0, 0, iconSize, iconSize);
			tv.setCompoundDrawables(dbs[0], nd, dbs[2], dbs[3]);
		}
	}

	@Override
	public void onColorSelected(ColorPickerDialog dialog, int color) {
		final SharedPreferences.Editor ed = NotyPrefHandler.getPrefs(getContext()).edit();
		ed.putInt("sb_icon_color", color);
		// Re-reads the stored value with the same default used elsewhere, then retints all eight
		// buttons styled in onViewCreated.
		AdSizeFactory.apply(ed);
		final int c = NotyPrefHandler.getPrefs(getContext())
			.getInt("sb_icon_color", -11249006);
		tintCompoundIcon(R.id.tv_app_manager, c);
		tintCompoundIcon(R.id.tv_move_apps, c);
		tintCompoundIcon(R.id.tv_freeze_apps, c);
		tintCompoundIcon(R.id.tv_hide_apps, c);
		tintCompoundIcon(R.id.tv_archive_apps, c);
		tintCompoundIcon(R.id.tv_app_groups, c);
		tintCompoundIcon(R.id.tv_purchase, c);
		tintCompoundIcon(R.id.tv_help, c);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		// Returns true for the two ids handled here and false otherwise, so other menu handlers
		// still get unknown items.
		if (id == R.id.menu_change_icon_color) {
			final int c = NotyPrefHandler.getPrefs(getContext())
				.getInt("sb_icon_color", -11249006);
			ColorPickerDialog.show(c, this, "icon_color_picker");
			return true;
		} else if (id == R.id.menu_start_trial) {
			final FragmentActivity act = getActivity();
			// The click is consumed even if the fragment is detached and nothing opens.
			if (act != null) {
				if (AppState.inst.proActive.get()) {
					LicWnd.startIfEnabled(act);
				} else {
					AppListFragment.showConfirmFragment(act);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		final AppState appState = AppState.inst;
		final AppState as = AppState.inst;
		// The item is shown only when both proActive and trialExpired are set; onResume's
		// invalidateMenu makes this run again with fresh flags.
		final MenuItem item = menu.findItem(R.id.menu_start_trial);
		if (item != null) {
			final boolean trialAvailable = as.proActive.get() && as.trialExpired.get();
			item.setVisible(trialAvailable);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final int iconColor = NotyPrefHandler.getPrefs(getContext())
			.getInt("sb_icon_color", -11249006);

		// The buttonProps index must match the delegate: 0 groups, 1 manager, 2 move, 3 freeze, 4
		// hide, 5 archive, 6 purchase, 7 help.
		styleMenuButton(tvAppGroups.getValue(this, buttonProps[0]), R.drawable.ic_folder_filled, iconColor);
		styleMenuButton(tvAppMgr.getValue(this, buttonProps[1]), R.drawable.ic_apps_filled, iconColor);
		styleMenuButton(tvMoveApps.getValue(this, buttonProps[2]), R.drawable.ic_grid_arrow_filled, iconColor);
		styleMenuButton(tvFreezeApps.getValue(this, buttonProps[3]), R.drawable.ic_freeze, iconColor);
		styleMenuButton(tvHideApps.getValue(this, buttonProps[4]), R.drawable.ic_hide, iconColor);
		styleMenuButton(tvArchiveApps.getValue(this, buttonProps[5]), R.drawable.ic_archive_filled, iconColor);
		styleMenuButton(tvPurchase.getValue(this, buttonProps[6]), R.drawable.ic_rocket_filled, iconColor);
		styleMenuButton(tvHelp.getValue(this, buttonProps[7]), R.drawable.ic_help, iconColor);

		// Setup ad card
		final Context appCtx = getContext();
		// Hidden first so the ad card stays gone whenever shouldShowAds is false.
		vTriggerAdBtn.getValue(this, buttonProps[8]).setVisibility(View.GONE); // Hide by default
		if (AdUtils.shouldShowAds(appCtx)) {
			final View adBtn = vTriggerAdBtn.getValue(this, buttonProps[8]);
			adBtn.setOnClickListener(new DispatchingClickListener(5, this));
			adBtn.setVisibility(View.VISIBLE);

			final blAutoResizeTextView tvTitle = tvTriggerAdTitle.getValue(this, buttonProps[10]);
			final float density = DeviceUtils.scaledDensity;
			// Scales the 12-unit minimum text size by density, e.g. density 2.0 gives 24.0; at 1.0
			// both branches give 12.0.
			tvTitle.setMinTextSize(density != 1.0f ? (density * 12.0f) : 12.0f);
			tvTitle.setText(R.string.trigger_adverising_txt);

			final ItemPopulator holder = new ItemPopulator();
			final ImageView adIcon = ivTriggerAdIcon.getValue(this, buttonProps[9]);
			final blAutoResizeTextView adTitle = tvTriggerAdTitle.getValue(this, buttonProps[10]);
			holder.iconView = adIcon;
			holder.titleView = adTitle;
			final ItemController controller = new ItemController(appCtx, 0, holder, 2);
			holder.presenter = controller;
			// Point the controller at the icon view unless it already refers to it
			final ImageView boundIcon = holder.iconView;
			final Reference iconRef = controller.iconRef;
			if (iconRef == null || iconRef.get() != boundIcon) {
				controller.iconRef = new WeakReference<>(boundIcon);
			}
			mAdHolder = holder;
		}

		// Must run after styleMenuButton, which sets loaded buttons VISIBLE and would otherwise
		// undo this hide.
		if (!PrefWnd.hasRemovableStorage()) {
			tvMoveApps.getValue(this, buttonProps[2]).setVisibility(View.GONE);
		}

		final AtomicBoolean refreshNeeded = AppInfoCache.refreshNeeded;
		// Archive is hidden unless AppWidgetUtils.isAndroid15OrLater() returns true.
		if (!AppWidgetUtils.isAndroid15OrLater()) {
			tvArchiveApps.getValue(this, buttonProps[5]).setVisibility(View.GONE);
		}
	}

	/**
	 * A null drawable or any Throwable while loading or tinting hides the button. Only a styled
	 * button gets this fragment as its click listener.
	 */
	public final void styleMenuButton(TextView tv, int iconRes, int iconColor) {
		Drawable icon = null;
		try {
			final Context ctx = getContext();
			final Drawable src = ViewUtils.loadDrawable(ctx, iconRes);
			if (src != null) {
				icon = src.mutate();
				icon.setTint(iconColor);
				icon.setTintMode(android.graphics.PorterDuff.Mode.SRC_IN);
				final int iconSize = DeviceUtils.dpToPxRounded(48);
				icon.setBounds(0, 0, iconSize, iconSize);
			}
		} catch (Throwable e) {
			icon = null;
		}
		if (icon != null) {
			tv.setCompoundDrawables(null, icon, null, null);
			tv.setOnClickListener(this);
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		final AppState as = AppState.inst;
		// Purchase is shown only when proActive is set and trialExpired is not, and is checked
		// again on each resume.
		tvPurchase.getValue(this, buttonProps[6]).setVisibility(as.proActive.get() && !as.trialExpired.get() ? View.VISIBLE : View.GONE);
		final FragmentActivity act = requireActivity();
		act.invalidateMenu();
	}

	@Override
	public void onClick(View v) {
		final FragmentActivity act = getActivity();
		if (act == null) {
			return;
		}

		// Each branch compares v with one delegate's view; a view matching none of them does
		// nothing.
		if (v.equals(tvFreezeApps.getValue(this, buttonProps[3]))) {
			final Intent i = new Intent(act, FreezeAppsWnd.class);
			// CLEAR_TOP brings an existing instance of the window forward and drops the activities
			// above it, so repeated taps do not stack copies.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} else if (v.equals(tvArchiveApps.getValue(this, buttonProps[5]))) {
			ArchiveAppsWnd.startArchiveAppsWnd(act);
		} else if (v.equals(tvAppMgr.getValue(this, buttonProps[1]))) {
			final Intent i = new Intent(act, ManageAllAppsWnd.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} else if (v.equals(tvMoveApps.getValue(this, buttonProps[2]))) {
			MoveAppsWnd.startMoveApps(act);
		} else if (v.equals(tvHideApps.getValue(this, buttonProps[4]))) {
			HideAppsWnd.launch(act);
		} else if (v.equals(tvAppGroups.getValue(this, buttonProps[0]))) {
			final Intent i = new Intent(act, ShowAppsOfGroupsWnd.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			act.startActivity(i);
		} else if (v.equals(tvPurchase.getValue(this, buttonProps[6]))) {
			// Uses the same license check as the trial menu item: LicWnd when proActive is set,
			// otherwise the confirm fragment.
			final FragmentActivity purchaseAct = getActivity();
			if (purchaseAct != null) {
				if (AppState.inst.proActive.get()) {
					LicWnd.startIfEnabled(purchaseAct);
				} else {
					AppListFragment.showConfirmFragment(purchaseAct);
				}
			}
		} else if (v.equals(tvHelp.getValue(this, buttonProps[7]))) {
			AboutWnd.show(act);
		}
	}

	/**
	 * Each delegate is read with getValue(this, buttonProps[i]), where i follows the order of
	 * these declarations.
	 */
	public final ViewDelegate<TextView> tvAppGroups = ViewBinders.findView(this, R.id.tv_app_groups);
	public final ViewDelegate<TextView> tvAppMgr = ViewBinders.findView(this, R.id.tv_app_manager);
	public final ViewDelegate<TextView> tvMoveApps = ViewBinders.findView(this, R.id.tv_move_apps);
	public final ViewDelegate<TextView> tvFreezeApps = ViewBinders.findView(this, R.id.tv_freeze_apps);
	public final ViewDelegate<TextView> tvHideApps = ViewBinders.findView(this, R.id.tv_hide_apps);
	public final ViewDelegate<TextView> tvArchiveApps = ViewBinders.findView(this, R.id.tv_archive_apps);
	public final ViewDelegate<TextView> tvPurchase = ViewBinders.findView(this, R.id.tv_purchase);
	public final ViewDelegate<TextView> tvHelp = ViewBinders.findView(this, R.id.tv_help);
	public final ViewDelegate<View> vTriggerAdBtn = ViewBinders.findView(this, R.id.button_trigger_ad);
	public final ViewDelegate<ImageView> ivTriggerAdIcon = ViewBinders.findView(this, R.id.iv_trigger_ad_icon);
	public final ViewDelegate<blAutoResizeTextView> tvTriggerAdTitle = ViewBinders.findView(this, R.id.tv_trigger_ad_title);

	/**
	 * Property descriptors passed to the delegates' getValue. The array position, not the name
	 * string, decides which entry each call site uses.
	 */
	public static final MarkerInterface[] buttonProps = new MarkerInterface[] {
			new ReflectedProperty(HomeMenuFrg.class, "m_tvAppGroups", "getM_tvAppGroups()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvAppMgr", "getM_tvAppMgr()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvMoveApps", "getM_tvMoveApps()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvFreezeApps", "getM_tvFreezeApps()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvHideApps", "getM_tvHideApps()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvArchiveApps", "getM_tvArchiveApps()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvPurchase", "getM_tvPurchase()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvHelp", "getM_tvHelp()Landroid/widget/TextView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_vTriggerAdBtn", "getM_vTriggerAdBtn()Landroid/view/View;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_ivTriggerAdIcon", "getM_ivTriggerAdIcon()Landroid/widget/ImageView;"),
			new ReflectedProperty(HomeMenuFrg.class, "m_tvTriggerAdTitle", "getM_tvTriggerAdTitle()Lcom/lorsaza/gphone/base/gab/widget/blAutoResizeTextView;"),
	};

	public static final ComponentId COMPONENT_ID = new ComponentId(25);

	public static final String TAG = HomeMenuFrg.class.getName();
}
