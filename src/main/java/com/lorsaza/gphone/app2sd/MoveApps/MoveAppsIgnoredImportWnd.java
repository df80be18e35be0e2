package com.lorsaza.gphone.app2sd.MoveApps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.Arrays;

import unnamed.LiveSource;
import unnamed.AdSizeFactory;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsManager;
import unnamed.AppProcessHelper;
import unnamed.ArrayUtils;
import unnamed.BaseAdWindow;
import unnamed.BaseViewModel;
import unnamed.DeviceUtils;
import unnamed.DialogResultListener;
import unnamed.ExportDir;
import unnamed.Dispatchers2;
import unnamed.EdgeInsetsApplier;
import unnamed.InfoDialogFragment;
import unnamed.ImportAdapter;
import unnamed.ImportResultHandler;
import unnamed.LazyDelegate;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.ObservableValue;
// import unnamed.ValueCodec; (its single-source factory is the LiveSource constructor, as in AppGroupsImportWnd)
import unnamed.NavigationBarCheck;
import unnamed.ProviderLambda;
import unnamed.ActivityObserver;
import unnamed.ThemeAttrUtils;
import unnamed.ToolbarPadding;
import unnamed.NavigationBarHelper;
import unnamed.ClassRefs;
import unnamed.ViewModelDelegate;
import unnamed.ViewUtils;

/**
 * Screen that lists the entries found in the export location, shows the export file's name, and
 * restarts the app after a finished import.
 */
final public class MoveAppsIgnoredImportWnd extends BaseAdWindow implements DialogResultListener {
	final public ViewModelDelegate viewModel;
	final public kotlin.Lazy statusText;
	final public kotlin.Lazy hintView;
	final public kotlin.Lazy progressBar;
	final public kotlin.Lazy recyclerView;
	final public LazyDelegate actionHandler;

	/**
	 * Views and the view model are resolved lazily, so nothing is looked up before setContentView
	 * runs in onCreate.
	 */
	public MoveAppsIgnoredImportWnd() {
		ProviderLambda ownerProducer = new ProviderLambda(this, 4);
		viewModel = new ViewModelDelegate(ClassRefs.toKClass(MoveAppsIgnoredImportWnd.ImportViewModel.class),
				new ProviderLambda(this, 5), ownerProducer, new ProviderLambda(this, 6));

		statusText = ArrayUtils.lazy(3, new ProviderLambda(this, 0));
		hintView = ArrayUtils.lazy(3, new ProviderLambda(this, 1));
		progressBar = ArrayUtils.lazy(3, new ProviderLambda(this, 2));
		recyclerView = ArrayUtils.lazy(3, new ProviderLambda(this, 3));

		actionHandler = new LazyDelegate(
				new LazyInitializer(this, (byte) 26));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.move_apps_ignored_import_wnd);

		View rootView = requireView(R.id.drawer_layout);
		// Inset padding is set up only when the transparent navigation bar is shown.
		if (ShowTransparentNavigationBar(rootView, null)) {
			View appBar = requireView(R.id.app_bar);
			EdgeInsetsApplier padding1 = new EdgeInsetsApplier(3, appBar, false);

			RecyclerView target = (RecyclerView) recyclerView.getValue();
			EdgeInsetsApplier padding = new EdgeInsetsApplier(3, target, true);
			NavigationBarHelper[] tail = new NavigationBarHelper[] { padding };

			// A ToolbarPadding is added only if none is registered yet, so the app bar and list
			// insets are never applied twice.
			boolean found = false;
			for (NavigationBarHelper attr : m_oAddExtraSpaces) {
				if (attr instanceof ToolbarPadding) {
					found = true;
					break;
				}
			}
			if (!found) {
				// The app bar takes the top inset and the list takes the other applier, which is
				// built with the flag set to true.
				ToolbarPadding newPadding = new ToolbarPadding(padding1, Arrays.copyOf(tail, 1));
				m_oAddExtraSpaces.add(newPadding);
			}
		}

		SetSupportActionBar(R.id.toolbar);

		RecyclerView rv = (RecyclerView) recyclerView.getValue();
		rv.setHasFixedSize(true);

		// Bottom padding is added only for a visible transparent bar at the bottom with a positive
		// height, so the last row can scroll clear of it.
		int navBarHeight = 0;
		if (HasVisibleTransparentNavigationBarAtBottom()) {
			navBarHeight = NavigationBarCheck.getNavigationBarHeight(this);
		}
		if (navBarHeight > 0) {
			ViewUtils.addBottomPadding(rv, navBarHeight);
		}
		LinearLayoutManager llm = new blLinearLayoutManager(0);
		rv.setLayoutManager(llm);

		// If the theme lacks the list item padding attributes, the divider insets fall back to
		// 16dp converted to pixels.
		float defaultPaddingDp = DeviceUtils.dpToPx(16.0F);
		int dividerStart = (int) ThemeAttrUtils.getThemeDimension(this, android.R.attr.listPreferredItemPaddingStart, defaultPaddingDp);
		int dividerEnd = (int) ThemeAttrUtils.getThemeDimension(this, android.R.attr.listPreferredItemPaddingEnd, defaultPaddingDp);

		MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, llm.getOrientation());
		divider.setDividerInsetStart(dividerStart);
		divider.setDividerInsetEnd(dividerEnd);
		divider.setLastItemDecorated(true);
		rv.addItemDecoration(divider);

		WndPair adapterArg = new WndPair(this, this);
		rv.setAdapter(new ImportAdapter(this, adapterArg));

		TextView statusView = (TextView) statusText.getValue();
		ExportDir exportFile = PrefWnd.getExportFile(this);
		// This fixed label is kept when there is no export file or the file has no display name.
		String label = "not exits";
		if (exportFile != null) {
			String name = exportFile.getDisplayName();
			if (name != null) {
				label = name;
			}
		}
		statusView.setText(label);

		ViewModelDelegate vmHolder = viewModel;

		// Both observers use the same lazily created view model. Passing this ties each
		// observation to this screen's lifecycle.
		MoveAppsIgnoredImportWnd.ImportViewModel vm = (MoveAppsIgnoredImportWnd.ImportViewModel) vmHolder.getValue();
		ObservableValue sdDirs = vm.sdDirs;
		ActivityObserver sdDirsObserver = new ActivityObserver(this, (byte) 2);
		sdDirs.observe(this, sdDirsObserver);

		MoveAppsIgnoredImportWnd.ImportViewModel vm2 = (MoveAppsIgnoredImportWnd.ImportViewModel) vmHolder.getValue();
		LiveSource importStatus = vm2.importStatus;
		ImportResultHandler statusObserver = new ImportResultHandler(this, this, (byte) 2);
		importStatus.observe(this, statusObserver);
		AnalyticsManager.sendScreenView(this, "/MoveAppsIgnoredImportWnd");
	}

	@Override
	public void onDialogCancel(String text) {
		// intentionally empty
	}

	@Override
	public void onDialogAccepted(String event) {
		// Only "import_done" is acted on, and every other event is ignored. The success message is
		// shown before the app restarts.
		if ("import_done".equals(event)) {
			InfoDialogFragment.showMessage(this, null, getString(R.string.pref_restore_ok));
			AppProcessHelper.restartApp(this);
		}
	}

	/**
	 * Loading of the directory list starts on the Default dispatcher as soon as the view model is
	 * constructed.
	 */
	final public static class ImportViewModel extends BaseViewModel {
		final public ObservableValue sdDirs;
		final public LiveSource importStatus;

		public ImportViewModel() {
			// sdDirs starts as an empty array, so observers see an empty list before loading ends.
			// The loader may later set it to null.
			sdDirs = new ObservableValue(new ExportDir[0]);
			// importStatus starts out holding null.
			importStatus = new LiveSource(new ObservableValue(null));
			AdSizeFactory.launch(ArrayUtils.getViewModelScope(this), Dispatchers2.Default, 0, new SdDirsLoader(this, null), 2);
		}
	}
}
