/*
 * Runs a view-less, retained fragment that guides the user to enable the AutoAccessSrvc
 * accessibility service and reports the outcome to an AccessListener. show adds one instance per
 * activity under a fixed tag. While access is awaited and the service is off, ensureAccessEnabled
 * asks in a yes/no dialog whether to open settings. Yes shows a hint toast and opens the settings.
 * The result for request code 2 marks the return, and onResume then reports a grant or asks again.
 * No, or a dialog that cannot be shown, clears awaitingAccess and reports a decline.
 */
package com.lorsaza.gphone.app2sd.acs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.app2sd.base.MyBaseDontAskAgainDlgFrg;
import com.lorsaza.gphone.app2sd.base.MyBaseFrg;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;
import com.lorsaza.gphone.base.frg.blQuestionDlgFrg;
import com.lorsaza.gphone.base.gab.frg.blBaseGgDontAskAgainDlgFrg;

import unnamed.ActivityUtils;
import com.lorsaza.gphone.app2sd.R;
import unnamed.FragmentUtil;
import unnamed.ToastUtil;

/**
 * Request enable accessibility flow.
 */
public final class RequestEnableAccessibilityFrg extends MyBaseFrg implements blQuestionDlgFrg.QuestionListener {
	private static final String CLASS_NAME = RequestEnableAccessibilityFrg.class.getName();
	private static final String KEY_AWAITING_ACCESS = CLASS_NAME + "sasd";
	private Handler handler;
	private boolean returnedFromSettings;
	/**
	 * Starts true in onCreate and beginEnable. onQuestionNo clears it, and while it is false
	 * ensureAccessEnabled does nothing.
	 */
	private boolean awaitingAccess;

	public interface AccessListener {
		void onAccessGranted();
		void onAccessDeclined();
	}

	/**
	 * A question dialog with a don't-ask-again option under the tag "oasd". Its answers reach the
	 * target fragment as onQuestionYes or onQuestionNo with that same tag.
	 */
	public static final class OpenAccessibilitySettingsQuestionDlgFrg extends MyBaseDontAskAgainDlgFrg implements DialogInterface.OnClickListener {

		/**
		 * Returns false when no dialog will appear, either because don't-ask-again is set or
		 * because the window is invalid. Returns true when the dialog is shown now or is already
		 * showing. Because it is not cancelable, it only closes through its buttons.
		 */
		public static boolean show(FragmentActivity act, Fragment frg) {
			if (isDontAskAgain("OpenAccessibilitySettingsQuestionDlgFrg")) {
				return false;
			}
			FragmentManager mgr = act.getSupportFragmentManager();
			Fragment dlg = mgr.findFragmentByTag("oasd");
			if (null != dlg) {
				return true;
			}
			if (ActivityUtils.IsWndInvalid(act)) {
				return false;
			}
			OpenAccessibilitySettingsQuestionDlgFrg f = new OpenAccessibilitySettingsQuestionDlgFrg();
			f.setCancelable(false);
			f.setTargetFragment(frg, 0);
			showDlgFrg(act, f, mgr, "oasd");
			return true;
		}

		public static boolean isDontAskAgain() {
			return isDontAskAgain("OpenAccessibilitySettingsQuestionDlgFrg");
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			FragmentActivity act = getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(act)
			.setMessage(R.string.enable_auto_access_dlg)
			.setNegativeButton(R.string.bl_no, this)
			.setPositiveButton(R.string.bl_yes, this);
			// The preference key must match the one used by isDontAskAgain and resetDontAskAgain.
			setupDontAskAgain(act, "OpenAccessibilitySettingsQuestionDlgFrg", builder, savedInstanceState);
			return builder.create();
		}

		@Override
		public final void onClick(DialogInterface dlg, int which) {
			// The fragment from getTargetFragment() must implement QuestionListener. If there is none, the click
			// is dropped.
			blQuestionDlgFrg.QuestionListener frg = (blQuestionDlgFrg.QuestionListener) getTargetFragment();
			if (null == frg) {
				return;
			}
			// Any other button value is ignored.
			if (which == DialogInterface.BUTTON_POSITIVE) {
				frg.onQuestionYes("oasd");
			} else if (which == DialogInterface.BUTTON_NEGATIVE) {
				frg.onQuestionNo("oasd");
			}
		}

		public static void resetDontAskAgain() {
			blBaseGgDontAskAgainDlgFrg.setDontAskAgain("OpenAccessibilitySettingsQuestionDlgFrg", false);
		}
	}

	/**
	 * Reuses the fragment already under this tag, so repeated calls share one instance and its
	 * state. A new one is added with no view.
	 */
	public static RequestEnableAccessibilityFrg show(FragmentActivity activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		RequestEnableAccessibilityFrg frg = (RequestEnableAccessibilityFrg) fragmentManager.findFragmentByTag("RequestEnableAccessibilityFrg");
		if (frg == null) {
			frg = new RequestEnableAccessibilityFrg();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(frg, "RequestEnableAccessibilityFrg");
			FragmentUtil.commit(activity, ft);
		} // else: already added
		return frg;
	}

	/**
	 * Returns true while the flow is still running, meaning the dialog is shown or a decline is
	 * queued. Returns false when there is nothing to do: access is not awaited, or the service is
	 * already enabled. In the enabled case onAccessGranted is not called here.
	 */
	public final boolean ensureAccessEnabled() {
		if (!awaitingAccess) {
			return false;
		}

		AutoAccessSrvc.ensureInit();
		if (AutoAccessSrvc.isEnabled(getActivity())) {
			return false;
		}

		if (!OpenAccessibilitySettingsQuestionDlgFrg.show(getActivity(), this)) {
			// the question can't be shown, treat it as declined
			if (null == handler) {
				// Created once and reused on later calls.
				handler = new Handler() {
					public void handleMessage(Message msg) {
						if (msg.what == 100) {
							onQuestionNo("oasd");
						}
					}
				};
			}
			// The decline is posted, so onAccessDeclined runs after this method has returned true
			// rather than inside it. onPause removes a pending one.
			handler.sendEmptyMessageDelayed(100, 100);
		}
		return true;
	}

	/**
	 * Restarts the flow: access is awaited again, and a previous don't-ask-again is cleared so the
	 * question can show on the next ensureAccessEnabled call.
	 */
	public final void beginEnable() {
		awaitingAccess = true;
		OpenAccessibilitySettingsQuestionDlgFrg.resetDontAskAgain();
	}

	public final boolean isAwaitingAccess() {
		AutoAccessSrvc.ensureInit();

		return awaitingAccess;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained, so handler and returnedFromSettings survive configuration changes.
		// awaitingAccess is also written to saved state for when the fragment itself is recreated.
		setRetainInstance(true);

		awaitingAccess = true;
		if (null != savedInstanceState) {
			awaitingAccess = savedInstanceState.getBoolean(KEY_AWAITING_ACCESS, awaitingAccess);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_AWAITING_ACCESS, awaitingAccess);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 2:
				// Only the return is noted. resultCode is ignored, and the service state is
				// checked in onResume.
				returnedFromSettings = true;
				PersistentToastSrvc.hide(getActivity());
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (returnedFromSettings) {
			// The flag is consumed, so later resumes without a settings visit do not re-check the
			// service.
			returnedFromSettings = false;
			if (AutoAccessSrvc.isEnabled(getActivity())) {
				getAccessListener().onAccessGranted();
			} else {
				// The service is still off, so the user is asked again, or a decline is queued if
				// the question cannot be shown.
				ensureAccessEnabled();
			}
		}
	}

	@Override
	public final void onPause() {
		if (null != handler) {
			// A decline queued by ensureAccessEnabled is dropped if the fragment pauses before it
			// fires, so it is not delivered.
			handler.removeMessages(100);
		}
		super.onPause();
	}

	@Override
	public final void onQuestionYes(String flag) {
		// Only answers from the "oasd" dialog are handled. Other flags are ignored.
		if (flag.equals("oasd")) {
			// Android 10+ gets a regular toast instead of the persistent one
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				ToastUtil.show(getActivity(),
						getString(R.string.enable_auto_access_toast),
						Toast.LENGTH_LONG);
			} else {
				PersistentToastSrvc.show(getActivity(),
						getString(R.string.enable_auto_access_toast));
			}
			AutoAccessSrvc.openSettings(this);
		}
	}

	@Override
	public final void onQuestionNo(String flag) {
		if (flag.equals("oasd")) {
			// Until beginEnable runs, later ensureAccessEnabled calls return false.
			awaitingAccess = false;
			getAccessListener().onAccessDeclined();
		}
	}

	/**
	 * Prefers the getTargetFragment() fragment, then the activity. Never returns null, so callers need no check.
	 */
	private AccessListener getAccessListener() {
		Fragment frg = getTargetFragment();
		if (null != frg && frg instanceof AccessListener) {
			return (AccessListener)frg;
		}

		FragmentActivity act = getActivity();
		if (null != act && act instanceof AccessListener) {
			return (AccessListener)act;
		}

		return NoOpAccessListener.getInstance();
	}

	/**
	 * Stands in when neither the target fragment nor the activity implements AccessListener. A
	 * single instance is created on first request and shared afterward.
	 */
	static final class NoOpAccessListener implements AccessListener {
		private static NoOpAccessListener INSTANCE;

		private NoOpAccessListener() {
		}

		static NoOpAccessListener getInstance() {
			if (INSTANCE == null) {
				INSTANCE = new NoOpAccessListener();
			}
			return INSTANCE;
		}

		@Override
		public final void onAccessGranted() {
		}

		@Override
		public final void onAccessDeclined() {
		}
	}
}
