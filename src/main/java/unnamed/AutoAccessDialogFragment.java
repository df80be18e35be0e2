/*
 * Confirmation dialog with a single OK button, shown under the fragment tag "fwf" and reporting a
 * yes/no outcome. show first looks for an existing instance, then asks BaseWndHelper whether to
 * skip, and only then adds a new one with a one-entry argument bundle. Pressing OK reports true
 * and cancelling reports false. dispatchResult hands the outcome to a lifecycle-scoped task aimed
 * at a fragment or an activity implementing DismissListener, checking the fragment first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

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

	public static final boolean show(BaseFragmentActivity a) {
		FragmentManager fragMgr;

		fragMgr = a.getSupportFragmentManager();
		// An instance already registered under the same tag counts as shown, so repeated calls
		// return true without stacking a second copy.
		if (null != fragMgr.findFragmentByTag("fwf")) {
			return true;
		} else if (BaseWndHelper.shouldSkipDialog(a)) {
			return false;
		} else {
			AutoAccessDialogFragment frg;
			
			frg =  new AutoAccessDialogFragment ();
			Pair2[] pairs = new Pair2[1];
			pairs[0] = new Pair2("nothing", Boolean.FALSE);
			Bundle sBunFrgVc = ActivityLauncher.bundleOf(pairs);
			frg.setArguments(sBunFrgVc);
			return UiHelper.showDialog (a, frg, fragMgr, "fwf");
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		String tag;

		tag = ァ;
		// A null tag makes cancelling a no-op, because nothing is dispatched.
		if (null != tag) {
			dispatchResult(tag, false);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String tag;

		tag = ァ;
		if (null != tag) {
			dispatchResult(tag, true);
		}
	}

	public final void dispatchResult(String tag, boolean b) {
		Bundle bun = ق();
		Fragment frgCtx = ス(true);

		// The fragment is tried before the activity; if neither implements DismissListener, the
		// outcome is dropped silently.
		if (frgCtx instanceof DismissListener) {
			LifecycleScope.launch(frgCtx, new FragmentResultTask(b, frgCtx, tag, bun, null, 1));
		} else {
			FragmentActivity actCtx = 躐();
			if (actCtx instanceof DismissListener) {
				LifecycleScope.launch(actCtx, new ActivityResultTask(b, actCtx, tag, bun, null, 1));
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context ctx = 騿();
		DialogBuilderHolder b;
		// OK is the only button and it is wired to this fragment's onClick, so every press reports
		// true.
		b = DialogBuilder.builder(ctx).setPositiveButton(android.R.string.ok, this);
		configureDialog(ctx, "UseAutoAccessAndPipMsgDlgFrg", b, 轣(2131886174), savedInstanceState);
		return b.createDialog();
	}
}
