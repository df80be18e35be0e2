/*
 * Runs the flow that asks the user to turn on the AutoAccessSrvc accessibility service and reports
 * the outcome to a listener. requestAccessibilityIfNeeded shows an AccessibilityDialogFragment
 * tagged "oasd" whose target is this fragment. The dialog's buttons call back onEnableConfirmed or
 * onDenied, and dismissing it reports a cancel. On confirm the system accessibility settings open
 * with request code 2, which makes onActivityResult set returnedFromSettings. The next onResume
 * then re-checks the service and either notifies the listener or asks again. The listener is
 * looked up on each call through getListener.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;

public final class AccessibilityRequestFragment extends BaseFragment2 implements LicenseListener
{
	/**
	 * Bundle key built by joining this class's name with a suffix, so it stays distinct from keys
	 * other classes put in the same saved state.
	 */
	public static final String STATE_REQUEST_ALLOWED = StringUtils2.join(
			AccessibilityRequestFragment.class.getName(), "sasd");
	/**
	 * enabled starts true, is restored from saved state and becomes false only when the user
	 * presses the dialog's negative button; returnedFromSettings lives only in memory, so it is
	 * not kept across recreation.
	 */
	public boolean enabled, returnedFromSettings;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// try_ (a library member under an obfuscated name) is held nowhere in the tree
		// try_();
		enabled = true;
		if(savedInstanceState != null)
		{
			enabled = savedInstanceState.getBoolean(STATE_REQUEST_ALLOWED, true);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		outState.putBoolean(STATE_REQUEST_ALLOWED, enabled);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		if(returnedFromSettings)
		{
			// Cleared before checking, so later resumes without a new trip to settings do nothing
			// here.
			returnedFromSettings = false;
			if(AutoAccessSrvc.isServiceEnabled(getActivity()))
			{
				getListener().onAccessibilityEnabled();
			}else
			{
				requestAccessibilityIfNeeded();
			}
		}
	}

	public Handler retryHandler;
	/**
	 * The tag lookup keeps one instance per activity; adding with container id 0 attaches it
	 * without any view.
	 */
	public static AccessibilityRequestFragment findOrAddFragment(BaseAdWindow act)
	{
		final var fm = act.getSupportFragmentManager();
		var fragment = (AccessibilityRequestFragment)fm
				.findFragmentByTag("RequestEnableAccessibilityFrg");
		if(fragment != null) return fragment;
		fragment = new AccessibilityRequestFragment();
		final var ft = fm.beginTransaction();
		ft.add(0, fragment, "RequestEnableAccessibilityFrg");
		FragmentUtil.commit(act, ft);
		return fragment;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only code 2, the one used to open accessibility settings in onEnableConfirmed, is
		// handled here; other codes go to the superclass.
		switch(requestCode)
		{
			case 2:
				returnedFromSettings = true;
				PersistentToastSrvc.hide(getActivity());
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onDenied(String requestTag)
	{
		switch(requestTag)
		{
		// Only the "oasd" tag used by AccessibilityDialogFragment is handled; any other tag is
		// ignored.
		case "oasd":
			enabled = false;
			getListener().onAccessibilityDenied();
			break;
		}
	}

	@Override
	public final void onEnableConfirmed(String requestTag)
	{
		switch(requestTag)
		{
		case "oasd":
			// From API 29 a long toast is shown; below that PersistentToastSrvc shows the hint,
			// which onActivityResult hides again for code 2.
			if(Build.VERSION.SDK_INT >= 29)
				ActivityNavigator.showFormatted(getActivity(), Toast.LENGTH_LONG,
						getString(R.string.first_thing_enable_accessibility));
			else
				PersistentToastSrvc.show(getActivity(), getString(R.string.first_thing_enable_accessibility));
			final var turboMode = AutoAccessSrvc.turboMode;
			try
			{
				startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 2, null);
			}catch(Throwable t)
			{
				// the message dialog's current copy is DialogFragmentHelper (ConfirmDialogFragment is the other version's)
				final var dialog = DialogFragmentHelper.getOrCreateDialog(this, DialogFragmentHelper.class.getName(),
						null, getString(R.string.main_need_permit_acces_srvc),
						getString(android.R.string.ok), null, new DialogFragmentHelper());
			}
		}
	}

	/**
	 * Returns false when the service is already on and true otherwise, even when the dialog is
	 * already showing or only a retry was scheduled.
	 */
	public final boolean requestAccessibilityIfNeeded()
	{
		var act = requireActivity();
		if(AutoAccessSrvc.isServiceEnabled(act)) return false;
		final var fm = act.getSupportFragmentManager();
		// An existing "oasd" dialog means a request is already pending, so no second one is added.
		if(fm.findFragmentByTag("oasd") == null)
		{
			if(ActivityUtils2.IsWndInvalid(act))
			{
				// the window can't show a dialog yet; retry shortly
				if(retryHandler == null) retryHandler = new Handler(Looper.getMainLooper(), message -> message.what == 100 && requestAccessibilityIfNeeded());
				retryHandler.sendEmptyMessageDelayed(100, 100L);
			}else
			{
				final var ad = new AccessibilityDialogFragment();
				ad.setTargetFragment(this, 0);
				DialogHelper.showDialog(act, ad, fm, "oasd");
			}
		}
		return true;
	}
	@Override
	public final void onPause()
	{
		// Drops pending retries so no dialog is attempted while the fragment is paused.
		if(retryHandler != null) retryHandler.removeMessages(100);
		super.onPause();
	}

	/**
	 * Prefers the target fragment, then the activity, and falls back to a shared
	 * NoOpAccessibilityResultListener created on first use, so callers never get null.
	 */
	public final AccessibilityResultListener getListener()
	{
		var fp = getTargetFragment();
		if(fp instanceof AccessibilityResultListener)
			return (AccessibilityResultListener)fp;
		var act = getActivity();
		if(act instanceof AccessibilityResultListener)
			return (AccessibilityResultListener)act;
		if(NoOpAccessibilityResultListener.instance == null)
			NoOpAccessibilityResultListener.instance = new NoOpAccessibilityResultListener();
		return NoOpAccessibilityResultListener.instance;
	}

	public static final class AccessibilityDialogFragment extends DialogFragmentBase implements DialogInterface.OnClickListener
	{
		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// The message format is filled with three feature titles joined by ", ", for example
			// "A, B, C".
			var msg = getString(R.string.main_err_requires_permit_format,
					TextUtils.join(", ", new String[] {
							getString(R.string.auto_pause_apps_in_background_title),
							getString(R.string.extra_all_in_one_title),
							getString(R.string.app_title) }));
			final Dialog dialog = new AlertDialog.Builder(requireContext())
					.setMessage(msg).setPositiveButton(R.string.open_str, this)
					.setNegativeButton(R.string.cancel, this).create();
			return dialog;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			// A null target makes the click do nothing; otherwise the positive button confirms and
			// the negative button denies, both with the "oasd" tag.
			final var fragment = (LicenseListener)getTargetFragment();
			if(fragment == null) return;
			if(which == DialogInterface.BUTTON_POSITIVE)
			{
				fragment.onEnableConfirmed("oasd");
			}else if(which == DialogInterface.BUTTON_NEGATIVE)
			{
				fragment.onDenied("oasd");
			}
		}

		@Override
		public final void onCancel(DialogInterface dialog)
		{
			final var target = getTargetFragment();
			if(target instanceof AccessibilityRequestFragment)
			{
				final var fragment = (AccessibilityRequestFragment)target;
				fragment.getListener().onAccessibilityCancelled();
			}
		}
	}
}
