/*
 * A setup step shows a wait message, disables the host's primary button and watches its view
 * model's result state. When created, it reads savedFlag from the view model: if set, it runs a
 * fade transition; otherwise it launches a UI task in the lifecycle scope. An activity result with
 * request code 100 sets the state to DONE, and the observer registered in onViewCreated receives
 * that change.
 */
package com.lorsaza.gphone.app2sd.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AppTaskHelper;
import unnamed.ChangeObserver;
import unnamed.ClassRefs;
import unnamed.FragmentSupplier;
import unnamed.LifecycleScope;
import unnamed.LiveValue;
import unnamed.MarkerInterface;
import unnamed.ReflectedProperty;
import unnamed.SetupHost;
import unnamed.SetupFragmentCompanion;
import unnamed.SetupResult;
import unnamed.StepViewModelBase;
import unnamed.TransitionStateHandler;
import unnamed.UiTaskCoroutine;
import unnamed.UtilityHelpers;
import unnamed.ViewDelegate;

public final class SetupFragment extends BaseSetupFragment {
	/**
	 * Property key passed to msgBinding.getValue in onViewCreated; the view itself is found by
	 * R.id.tv_msg, which the constructor gives to createModifier.
	 */
	public static final MarkerInterface[] viewBindings = new MarkerInterface[]{new ReflectedProperty(SetupFragment.class, "m_tvMsg", "getM_tvMsg()Landroid/widget/TextView;")};
	public static final AppTaskHelper activityLauncher = new AppTaskHelper(3);
	public static final String TAG = SetupFragment.class.getName();
	public static final SetupFragmentCompanion Companion = new SetupFragmentCompanion();
	public final ViewModelLazy viewModel;
	public final ViewDelegate msgBinding;

	public SetupFragment() {
		// The view model is this fragment's own, and it is not created until
		// viewModel.getValue() is first called in onCreate.
		viewModel = new ViewModelLazy(ClassRefs.of(SetupViewModel.class), new FragmentSupplier(this, 3),
				new FragmentSupplier(this, 4), new FragmentSupplier(this, 5));
		msgBinding = UtilityHelpers.createModifier(this, R.id.tv_msg);
	}

	public static final class SetupViewModel extends StepViewModelBase {
		/**
		 * Starts at NOT_SHOW; in this class only onActivityResult with request code 100 moves it,
		 * to DONE.
		 */
		public final LiveValue resultState;

		public SetupViewModel(SavedStateHandle savedStateHandle) {
			super(savedStateHandle);
			this.resultState = new LiveValue(SetupResult.NOT_SHOW);
		}
	}
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.setup_frg, parent, false);
	}
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only code 100 is handled, and resultCode and data are not checked, so a cancelled result
		// for that request also sets DONE.
		if (requestCode == 100) {
			LiveValue resultState = ((SetupViewModel) this.viewModel.getValue()).resultState;
			resultState.setValue(SetupResult.DONE);
		}
	}
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		MarkerInterface msgProperty = viewBindings[0];
		((TextView) this.msgBinding.getValue(this, msgProperty)).setText(R.string.wait);
		SetupHost host = this.getHostWnd();

		if (host != null) {
			AppSetupWnd appHost = (AppSetupWnd) host;

			// The button is touched only when the host has a root view; with no host at all this
			// block is skipped.
			if (appHost.rootView != null) {
				((Button) appHost.primaryButton.getValue()).setEnabled(false);
			}
		}

		// The view's lifecycle owner, not the fragment's, so the observer is removed when the view
		// is destroyed and a new one is added each time the view is recreated.
		LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
		LiveValue resultState = ((SetupViewModel) this.viewModel.getValue()).resultState;
		TransitionStateHandler observer = new TransitionStateHandler(this, 1);

		resultState.observe(lifecycleOwner, new ChangeObserver(observer, (byte) 5));
	}
	/**
	 * The description page has been shown to its end: the setup goes on to its next step.
	 */
	public final void onDone() {
		advanceSetupStep();
	}
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetupViewModel setupViewModel = (SetupViewModel) this.viewModel.getValue();
		// Unboxed to a primitive, so the flag must hold a non-null Boolean. It is looked up
		// through the first entry of StepViewModelBase.PROPERTIES.
		boolean preDownloadResult = (Boolean) setupViewModel.savedFlag.getValue(setupViewModel, StepViewModelBase.PROPERTIES[0]);
		if (preDownloadResult) {
			this.applyFadeTransition(new TransitionStateHandler(this, 0));
		} else {
			LifecycleScope.launch(this, new UiTaskCoroutine(this, null, 3));
		}
	}
}
