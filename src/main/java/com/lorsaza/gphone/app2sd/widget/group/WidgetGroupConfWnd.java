/*
 * Lets the user configure one group widget by choosing a group from a list observed on a view
 * model, a selection entry from menu titles, two colors and a name. onCreate fills the controls
 * from the stored widget config and returns an OK result that carries the widget id. Every later
 * change goes through saveConfig, which copies each control's current value back into that config
 * object. onPause saves and persists the config, then starts a background task that updates the
 * widget. Views, the widget id and the config are all reached through lazy holders rather than
 * fields set in onCreate.
 */
package com.lorsaza.gphone.app2sd.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.base.widget.blColorBtn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AdBannerView;
import unnamed.AppPrefs;
import unnamed.AppScope;
import unnamed.AppState;
import unnamed.AdFragmentBase;
import unnamed.ClassRefs;
import unnamed.OnColorPickedListener;
import unnamed.ColorPickerDialog;
import unnamed.ConfWndInitializer;
import unnamed.ConfWndLambda;
import unnamed.ConfWndTextWatcher;
import unnamed.GeneratedBase;
import unnamed.SelectableItem;
import unnamed.CompositeInvoker;
import unnamed.GroupsViewModel;
import unnamed.LazyDelegate;
import unnamed.LazyState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ListUtils;
import unnamed.NavBarGroup;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.ObservableValue;
import unnamed.ObserverAdapter;
import unnamed.RetryTask;
import unnamed.BooleanChecks;
import unnamed.ViewModelDelegate;
import unnamed.WidgetGroupConfig;

public final class WidgetGroupConfWnd extends AdFragmentBase implements OnColorPickedListener, View.OnClickListener {
	public static final int DEFAULT_FLAG = 0;
	/**
	 * getAppWidgetId unboxes this holder's value. A value of 0 makes onCreate close the screen and
	 * makes onPause skip saving.
	 */
	public final LazyState appWidgetIdHolder;
	public final LazyState configHolder;
	public final LazyState adBannerHolder;
	public final Lazy widgetSpinner;
	public final LazyState statusHolder;
	public final Lazy selectionSpinner;
	public final Lazy bcColorButton;
	public final Lazy icColorButton;
	public final Lazy nameEdit;
	public final ViewModelDelegate viewModel;
	public final LazyDelegate adapterLazy = new LazyDelegate(new ConfWndLambda(this, (byte) 8));
	/**
	 * Set while refreshViews writes config values into the views. A nested refreshViews call
	 * during that window saves the config and returns without touching the views again.
	 */
	public boolean updating;

	public WidgetGroupConfWnd() {
		ConfWndLambda factoryProducer = new ConfWndLambda(this, (byte) 5);
		viewModel = new ViewModelDelegate(ClassRefs.of(GroupsViewModel.class), new ConfWndLambda(this, (byte) 6), factoryProducer, new ConfWndLambda(this, (byte) 7));
		ConfWndInitializer widgetIdInit = new ConfWndInitializer(this, (byte) 0);
		appWidgetIdHolder = new LazyState(widgetIdInit);
		ConfWndInitializer configInit = new ConfWndInitializer(this, (byte) 1);
		configHolder = new LazyState(configInit);
		ConfWndInitializer adBannerInit = new ConfWndInitializer(this, (byte) 2);
		adBannerHolder = new LazyState(adBannerInit);
		// LazyThreadSafetyMode.NONE does no locking, so these lazies must only be read from one
		// thread, here the UI thread that runs the lifecycle and click callbacks.
		widgetSpinner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfWndLambda(this, (byte) 0));
		ConfWndInitializer statusInit = new ConfWndInitializer(this, (byte) 3);
		statusHolder = new LazyState(statusInit);
		selectionSpinner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfWndLambda(this, (byte) 1));
		bcColorButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfWndLambda(this, (byte) 2));
		icColorButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfWndLambda(this, (byte) 3));
		nameEdit = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfWndLambda(this, (byte) 4));
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive after the window has become invalid are ignored.
		if (IsWndInvalid()) {
			return;
		}

		switch (v.getId()) {
		case R.id.wgconf_bc:
			// The picker starts at the stored color. The tag is what onColorSelected checks to
			// decide which button receives the result.
			ColorPickerDialog.show(getConfig().bcColor, this, "bc_picker");
			break;
		case R.id.wgconf_ic:
			ColorPickerDialog.show(getConfig().icColor, this, "ic_picker");
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_group_conf);
		// 0 is the platform's invalid app widget id. Finishing here happens before the RESULT_OK
		// below is set, so the host does not get an OK result for this launch.
		if (0 == getAppWidgetId()) {
			finish();
			return;
		}

		View widgetConfRoot = requireView(R.id.wgconf_root);
		NavBarGroup navBarGroup = null;
		// The app bar and the wgconf_sm view are registered together as one NavBarGroup. This only
		// happens when m_oAddExtraSpaces holds no NavBarGroup yet, so this code never adds a
		// second group.
		if (ShowTransparentNavigationBar(widgetConfRoot, null)) {
			View appBar = requireView(R.id.app_bar);
			NavBarItem appBarItem = new NavBarItem(appBar, 3, false);
			View wgconfSm = requireView(R.id.wgconf_sm);
			NavigationBarHelper[] extraItems = { new NavBarItem(wgconfSm, 3, true) };
			// add the extra spaces only if no group is registered yet
			for (NavigationBarHelper helper : m_oAddExtraSpaces) {
				if (helper instanceof NavBarGroup) {
					navBarGroup = (NavBarGroup) helper;
					break;
				}
			}
			if (navBarGroup == null) {
				List list = m_oAddExtraSpaces;
				NavigationBarHelper[] itemsCopy = Arrays.copyOf(extraItems, 1);
				list.add(new NavBarGroup(appBarItem, itemsCopy));
			}
		}

		SetSupportActionBar(R.id.wgconf_toolbar);

		if (AppState.flags.proEnabled.get()) {
			LicWnd.show(this);
		}

		// populate widget spinner
		Spinner widgetSpinnerView = (Spinner) widgetSpinner.getValue();
		List<SelectableItem> emptyList = new ArrayList<>();
		// The adapter starts with no items. The group list that saveConfig indexes into is read
		// from the same groups value observed just below.
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, emptyList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		widgetSpinnerView.setAdapter(adapter);
		ObservableValue livedata = ((GroupsViewModel) viewModel.getValue()).groups;
		CompositeInvoker callback = new CompositeInvoker(7, this);
		livedata.observe(this, new ObserverAdapter(callback, (byte) 9));

		// selection spinner
		Spinner spinner = (Spinner) selectionSpinner.getValue();
		String componentKey = PrefsWnd.componentKey;
		String[] selectionTitles = AppPrefs.getMenuTitles(this);
		ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, selectionTitles);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter2);
		// Spinner positions match indexes into the menu titles array, so the stored selectionIndex
		// is restored directly.
		spinner.setSelection(getConfig().selectionIndex);

		// buttons
		blColorBtn btnView = (blColorBtn) bcColorButton.getValue();
		btnView.setColor(getConfig().bcColor);
		btnView.refresh();
		btnView.setOnClickListener(this);
		btnView = (blColorBtn) icColorButton.getValue();
		btnView.setColor(getConfig().icColor);
		btnView.refresh();
		btnView.setOnClickListener(this);

		// edit box
		EditText editView = (EditText) nameEdit.getValue();
		editView.setText(getConfig().name);
		// The watcher is attached only after setText, so filling in the stored name does not
		// notify it.
		ConfWndTextWatcher textWatcher = new ConfWndTextWatcher(this, (byte) 6);
		editView.addTextChangedListener(textWatcher);

		AdBannerView adView = (AdBannerView) adBannerHolder.getValue();
		adView.loadAd(null, null);
		AnalyticsTracker.trackScreen(this, "/WidgetGroupConf");
		// The OK result with the widget id is set up front, so leaving the screen in any way
		// (including Back) reports success to the widget host.
		Intent resultValue = new Intent();
		resultValue.putExtra("appWidgetId", getAppWidgetId());
		setResult(RESULT_OK, resultValue);
	}

	@Override
	public final void onPause() {
		if (0 != getAppWidgetId()) {
			// saveConfig must run before save, because it is the step that copies the current
			// control values into the config object being written.
			saveConfig();
			getConfig().save(this);
			int flag = WidgetGroupProvider.DEFAULT_FLAG;
			AppWidgetManager widget = AppWidgetManager.getInstance(this);
			int widgetId = getAppWidgetId();
			Context appContext = getApplicationContext();
			AppScope coroutineScope = AppScope.INSTANCE;
			int flag2 = 4;
			flag2 <<= 0;
			// The task gets the application context and runs in an app-wide scope, so the widget
			// update does not depend on this paused activity.
			RetryTask block = new RetryTask(appContext, widget, widgetId, null);
			GeneratedBase.launch(coroutineScope, null, 0, block, 3);
		}
		super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		// The ad event is logged only on the first resume of this instance, not on every return to
		// the screen.
		if (1 == GetResumeFragmentsCalledCount()) {
			logAdEvent("/Ad/WidgetGroupConf");
		}
	}

	public final int getAppWidgetId() {
		return ((Number) appWidgetIdHolder.getValue()).intValue();
	}

	public final WidgetGroupConfig getConfig() {
		return (WidgetGroupConfig) configHolder.getValue();
	}

	public final void refreshViews() {
		// Saving happens even when a refresh is already running, so the config always reflects the
		// latest control values.
		saveConfig();
		if (updating) {
			return;
		}

		updating = true;
		blColorBtn colorBtn = (blColorBtn) bcColorButton.getValue();
		int i = getConfig().bcColor;
		colorBtn.setColor(i);
		colorBtn = (blColorBtn) icColorButton.getValue();
		i = getConfig().icColor;
		colorBtn.setColor(i);
		EditText fsSet = (EditText) nameEdit.getValue();
		String name = getConfig().name;
		// setTextKeepState keeps the cursor and selection while the text is replaced.
		fsSet.setTextKeepState(name);
		AdBannerView adView = (AdBannerView) adBannerHolder.getValue();
		adView.loadAd(null, null);
		updating = false;
	}

	public final void saveConfig() {
		int index = ((Spinner) widgetSpinner.getValue()).getSelectedItemPosition();
		// -1 is Spinner's "nothing selected" position, which occurs for example while the adapter
		// is empty. It is treated as the first entry.
		if (-1 == index) {
			index = 0;
		}
		GroupsViewModel viewModel2 = (GroupsViewModel) viewModel.getValue();
		List list2 = (List) viewModel2.groups.getValue();
		// Before the view model has published any groups, an empty list stands in.
		if (list2 == null) {
			list2 = ListUtils.EMPTY_LIST;
		}
		// An out-of-range index yields no group. For example, with no groups loaded, index 0 fails
		// 0 < 0, nameObj is null, and the stored groupId is kept unchanged.
		SelectableItem nameObj = index < list2.size() ? (SelectableItem) list2.get(index) : null;
		index = ((Spinner) selectionSpinner.getValue()).getSelectedItemPosition();
		if (-1 == index) {
			index = 0;
		}
		WidgetGroupConfig appWidgetConfig = getConfig();
		long j = nameObj != null ? nameObj.id : appWidgetConfig.groupId;
		// Colors are read from the buttons, not the config. A color that onColorSelected set on a
		// button is therefore captured here.
		int i = ((blColorBtn) bcColorButton.getValue()).color;
		int i2 = ((blColorBtn) icColorButton.getValue()).color;
		CharSequence seq = ((EditText) nameEdit.getValue()).getText();
		String name = seq.toString();
		appWidgetConfig.groupId = j;
		appWidgetConfig.selectionIndex = index;
		appWidgetConfig.bcColor = i;
		appWidgetConfig.icColor = i2;
		appWidgetConfig.name = name;
	}

	@Override
	public final void onColorSelected(ColorPickerDialog from, int color) {
		String tag = from.requestTag;
		boolean isBc = BooleanChecks.isEqual(tag, "bc_picker");
		if (isBc) {
			blColorBtn btnView = (blColorBtn) bcColorButton.getValue();
			btnView.setColor(color);
			refreshViews();
		} else {
			isBc = BooleanChecks.isEqual(tag, "ic_picker");
			if (isBc) {
				blColorBtn btnView2 = (blColorBtn) icColorButton.getValue();
				btnView2.setColor(color);
				refreshViews();
			}
		}
	}
}
