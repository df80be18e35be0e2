/*
 * Shows a one-button alert dialog at most once per activity, keyed by the fragment tag "fwf", and
 * reports the user's answer. show() skips creating the dialog when a fragment with that tag
 * already exists or the activity is closing. Otherwise it attaches an arguments bundle and passes
 * the fragment to DialogHelper. Both the OK button and cancellation go through dispatchResult,
 * which forwards the tag, the outcome and the arguments to a listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class AutoAccessDialogFragment extends BaseDialogFragment
  implements DialogInterface.OnClickListener
{
	public static final int DEFAULT_BUTTON = 0;

	{
		オ = DEFAULT_BUTTON;
	}

	public AutoAccessDialogFragment() {
	}

	public static final boolean show(FragmentActivity a) {
		FragmentManager fragMgr;

		fragMgr = a.getSupportFragmentManager();
		// Returns true without adding a second dialog when one with this tag is already attached,
		// so repeated calls do not stack dialogs.
		if (null != fragMgr.findFragmentByTag("fwf")) {
			return true;
		} else if (ActivityChecks.isClosing(a)) {
			return false;
		} else {
			AutoAccessDialogFragment frg;
			
			frg =  new AutoAccessDialogFragment ();
			Pair2[] pairs = new Pair2[1];
			pairs[0] = new Pair2("nothing", Boolean.FALSE);
			Bundle sBunFrgVc = ActivityLauncher.bundleOf(pairs);
			frg.setArguments(sBunFrgVc);
			// The tag must match the one looked up above, or the duplicate check would never find
			// this fragment.
			return DialogHelper.showDialog (a, frg, fragMgr, "fwf");
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		String tag;

		tag = getTag();
		// Without a tag the result is dropped. Cancel reports false; a button click reports true.
		if (null != tag) {
			dispatchResult(tag, false);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String tag;

		tag = getTag();
		if (null != tag) {
			dispatchResult(tag, true);
		}
	}

	/**
	 * Delivered to the target fragment when it is a DialogResultListener, else to the activity.
	 * If neither is a DialogResultListener, nothing is delivered.
	 */
	public final void dispatchResult(String tag, boolean b) {
		Bundle bun = getArguments();
		Fragment frgCtx = getTargetFragment();

		if (frgCtx instanceof DialogResultListener) {
			// The arguments bundle goes along with the result, so a dialog created by show()
			// delivers its "nothing" = false entry to the listener.
			LifecycleScope.launch(frgCtx, new FragmentResultTask(b, frgCtx, tag, bun, null, 1));
		} else {
			FragmentActivity actCtx = getActivity();
			if (actCtx instanceof DialogResultListener) {
				LifecycleScope.launch(actCtx, new FragmentResultTask(b, actCtx, tag, bun, null, 1));
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context ctx = requireContext();
		AlertDialog.Builder b;
		// Registering this fragment as the click listener sends OK presses to onClick, which
		// reports true.
		b = new AlertDialog.Builder(ctx).setPositiveButton(android.R.string.ok, this);
		showDialogMessage(ctx, "UseAutoAccessAndPipMsgDlgFrg", b, getString(2131886174), savedInstanceState);
		return b.create();
	}
}
