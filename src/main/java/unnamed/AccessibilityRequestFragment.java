package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.main.PersistentToastSrvc;

public final class AccessibilityRequestFragment extends BaseFragment2 implements LicenseListener
{
	public static final String STATE_REQUEST_ALLOWED = StringUtils2.join(
			AccessibilityRequestFragment.class.getName(), "sasd");
	public boolean requestAllowed, returnedFromSettings;

	@Override
	public final void 鼜(Bundle savedInstanceState)
	{
		super.鼜(savedInstanceState);
		try_();
		requestAllowed = true;
		if(savedInstanceState != null)
		{
			requestAllowed = savedInstanceState.getBoolean(STATE_REQUEST_ALLOWED, true);
		}
	}

	@Override
	public final void 鱭(Bundle outState)
	{
		outState.putBoolean(STATE_REQUEST_ALLOWED, requestAllowed);
	}

	@Override
	public final void 鬞()
	{
		super.鬞();
		if(returnedFromSettings)
		{
			returnedFromSettings = false;
			if(AutoAccessSrvc.isServiceEnabled(躐()))
			{
				getListener().onAccessibilityEnabled();
			}else
			{
				requestAccessibilityIfNeeded();
			}
		}
	}

	public UiMessageHandler retryHandler;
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
	public final void 鶻(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
			case 2:
				returnedFromSettings = true;
				PersistentToastSrvc.hide(躐());
				break;
			default:
				super.鶻(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onDenied(String requestTag)
	{
		switch(requestTag)
		{
		case "oasd":
			requestAllowed = false;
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
			if(Build.VERSION.SDK_INT >= 29)
				ActivityNavigator.showMessage(躐(), 1,
						轣(R.string.first_thing_enable_accessibility));
			else
				PersistentToastSrvc.show(躐(), 轣(R.string.first_thing_enable_accessibility));
			final var turboMode = AutoAccessSrvc.turboMode;
			try
			{
				闤(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 2, null);
			}catch(Throwable t)
			{
				final var dialog = (DialogHelper)ConfirmDialogFragment.findOrAdd(this,
						null, 轣(R.string.main_need_permit_acces_srvc),
						new DialogHelper(), DialogHelper.class.getName());
			}
		}
	}

	public final boolean requestAccessibilityIfNeeded()
	{
		var act = 豅();
		if(AutoAccessSrvc.isServiceEnabled(act)) return false;
		final var fm = act.getSupportFragmentManager();
		if(fm.findFragmentByTag("oasd") == null)
		{
			if(ActivityUtils2.IsWndInvalid(act))
			{
				// the window can't show a dialog yet; retry shortly
				if(retryHandler == null) retryHandler = new UiMessageHandler(this);
				retryHandler.sendEmptyMessageDelayed(100, 100L);
			}else
			{
				final var ad = new AccessibilityDialogFragment();
				ad.譻(0, this);
				ViewUtils.showDialog(act, ad, fm, "oasd");
			}
		}
		return true;
	}
	@Override
	public final void 讅()
	{
		if(retryHandler != null) retryHandler.removeMessages(100);
		鬞 = true;
	}

	public final AccessibilityResultListener getListener()
	{
		var fp = ス(true);
		if(fp instanceof AccessibilityResultListener)
			return (AccessibilityResultListener)fp;
		var act = 躐();
		if(act instanceof AccessibilityResultListener)
			return (AccessibilityResultListener)act;
		if(NoOpAccessibilityResultListener.instance == null)
			NoOpAccessibilityResultListener.instance = new NoOpAccessibilityResultListener();
		return NoOpAccessibilityResultListener.instance;
	}

	public static final class AccessibilityDialogFragment extends EmptyFyrBase implements DialogInterface.OnClickListener
	{
		@Override
		public final Dialog 蠨(Bundle savedInstanceState)
		{
			var msg = گ(R.string.main_err_requires_permit_format,
					TextUtils.join(", ", new String[] {
							轣(R.string.auto_pause_apps_in_background_title),
							轣(R.string.extra_all_in_one_title),
							轣(R.string.app_title) }));
			final Dialog dialog = DialogBuilder.with(騿())
					.setMessage(msg).setPositiveButton(R.string.open_str, this)
					.setNegativeButton(R.string.cancel, this).create();
			return dialog;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			final var fragment = (LicenseListener)ス(true);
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
			final var target = ス(true);
			if(target instanceof AccessibilityRequestFragment)
			{
				final var fragment = (AccessibilityRequestFragment)target;
				fragment.getListener().onAccessibilityCancelled();
			}
		}
	}
}
