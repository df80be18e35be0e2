package com.lorsaza.gphone.app2sd.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AppTaskHelper;
import unnamed.ArrayUtils;
import unnamed.BaseViewModel;
import unnamed.GroupsViewModelFactory;
import unnamed.HostWindow;
import unnamed.KClassRef;
import unnamed.LazyHolder;
import unnamed.LazyValue;
import unnamed.LifecycleOwner;
import unnamed.LifecycleScope;
import unnamed.MarkerInterface;
import unnamed.ObserverAdapter;
import unnamed.ReflectedProperty;
import unnamed.SavedStateHandleStore;
import unnamed.SetupResult;
import unnamed.SwitchProvider;
import unnamed.TransitionStateHandler;
import unnamed.UiTaskCoroutine;
import unnamed.UtilityHelpers;
import unnamed.ViewDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProvider;

/**
 * Entry 0 is the property key that onViewCreated passes to msgBinding.getValue, so it must stay
 * the m_tvMsg entry.
 */
public final class SetupFragment extends BaseSetupFragment {
	public static final MarkerInterface[] viewBindings = new MarkerInterface[]{new ReflectedProperty(SetupFragment.class, "m_tvMsg", "getM_tvMsg()Landroid/widget/TextView;")};
	public static final AppTaskHelper activityLauncher = new AppTaskHelper(3);
	public static final String TAG = SetupFragment.class.getName();
	public final ViewModelLazy viewModel;
	public final ViewDelegate msgBinding;

	public SetupFragment() {
		SwitchProvider ownerProducer = new SwitchProvider(3, this);
		// The owner is resolved lazily, so the view model is not created until
		// viewModel.getValue() is first called in onCreate.
		LazyHolder owner = ArrayUtils.lazyOf(3, new SwitchProvider(4, ownerProducer));
		KClassRef viewModelClass = ViewModelProvider.kClassOf(SetupViewModel.class);
		ViewModelFactory storeProducer = new ViewModelFactory(owner, 4);
		ViewModelFactory extrasProducer = new ViewModelFactory(owner, 5);
		GroupsViewModelFactory factoryProducer = new GroupsViewModelFactory(this, owner, 2);
		viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
		msgBinding = UtilityHelpers.viewBinding(this, R.id.tv_msg);
	}

	public static final class SetupViewModel extends BaseViewModel {
		public final LazyValue resultState;

		public SetupViewModel(SavedStateHandleStore savedStateHandle) {
			super(savedStateHandle);
			// Starts at NOT_SHOW; in this class only onActivityResult moves it to DONE.
			this.resultState = new LazyValue(SetupResult.NOT_SHOW);
		}
	}
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setup_frg, parent, false);
	}
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 counts, and neither resultCode nor data is checked, so a cancelled
		// activity also yields DONE.
		if (requestCode == 100) {
			LazyValue resultState = ((SetupViewModel) this.viewModel.getValue()).resultState;
			resultState.setValue(SetupResult.DONE);
		}
	}
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		// The message reads "wait" until the observer below reacts to a result.
		MarkerInterface msgProperty = viewBindings[0];
		((TextView) this.msgBinding.getValue(this, msgProperty)).setText(R.string.wait);
		HostWindow host = this.getHostWnd();

		if (host != null) {
			AppSetupWnd appHost = (AppSetupWnd) host;

			// The primary button is disabled only when the host exists and already has a root
			// view; otherwise it is left as it is.
			if (appHost.rootView != null) {
				((Button) appHost.primaryButton.getValue()).setEnabled(false);
			}
		}

		// The observer is bound to the view's lifecycle, not the fragment's.
		LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
		LazyValue resultState = ((SetupViewModel) this.viewModel.getValue()).resultState;
		TransitionStateHandler observer = new TransitionStateHandler(this, 1);

		resultState.observe(lifecycleOwner, new ObserverAdapter(observer, 5));
	}
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetupViewModel setupViewModel = (SetupViewModel) this.viewModel.getValue();
		// Unboxing throws NullPointerException if the stored value is null.
		boolean preDownloadResult = (Boolean) setupViewModel.stateDelegate.getValue(setupViewModel, BaseViewModel.properties[0]);
		if (preDownloadResult) {
			this.applyFadeTransition(new TransitionStateHandler(this, 0));
		} else {
			LifecycleScope.launch(this, new UiTaskCoroutine(this, null, 3));
		}
	}
}
