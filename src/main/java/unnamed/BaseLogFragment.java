/*
 * Base fragment that shows log text in a scrolling view and starts a background GetLogTaskFragment
 * for it. onCreateView binds the text and scroll views, and onDestroyView clears them again.
 * onViewCreated applies edge insets to the scroll view while the owner is started. It then finds
 * the task fragment under "MyGetLogTaskFrg:" plus a per-instance suffix, or creates it with the
 * monochrome flag taken from this fragment's arguments. Subclasses supply getTaskTag and loadLog.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

public abstract class BaseLogFragment extends ActivityResultFragment
{
	public static final String ARG_KEY = BaseLogFragment.class.getName() + ".ml";

	public TextView messageView;
	public NestedScrollView scrollView;

	@Override
	public void onDestroyView() {
		// Clearing the views keeps no references to the destroyed hierarchy; onCreateView assigns
		// them again.
		messageView = null;
		scrollView = null;
		// Setting mCalled satisfies the fragment framework's check that the super method ran,
		// since super is not called here.
		mCalled = true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
	  Bundle savedInstanceState) 
	{
		View root = inflater.inflate(2131493303, container, false);
		messageView = (TextView) UiHelper.requireView(root, 2131296766);
		scrollView = (NestedScrollView) UiHelper.requireView(root, 2131296767);
		return root;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		EdgeInsetsApplier applier = new EdgeInsetsApplier(3, scrollView, true);
		LifecycleOwner owner = 囆();
		AppCacheContinuation c = new AppCacheContinuation(this, applier, null, 15);
		LifecycleScope.repeatOnLifecycle(owner, LifecycleState.STARTED, c);

		BaseBundle arguments = 攢;
		String frgTag = "MyGetLogTaskFrg:" + ァ;
		boolean monochromeLogo;
		FragmentManager fm;
		GetLogTaskFragment frg;

		monochromeLogo = true;
		// A missing arguments bundle and a missing key both yield true.
		if (null != arguments) {
			monochromeLogo = arguments.getBoolean(ARG_KEY, true);
		}
		fm = ص();
		// Looking up by tag first means a recreated view reuses the running task instead of
		// starting a second one.
		frg = (GetLogTaskFragment) fm.findFragmentByTag(frgTag);
		if (null == frg) {
			FragmentTransaction trans;

			trans = new FragmentTransaction(fm);
			frg = new GetLogTaskFragment();
			{
				Bundle args = new Bundle();
				args.putBoolean(GetLogTaskFragment.ARG_MONOCHROME_LOGO, monochromeLogo);
				frg.setArguments(args);
				frg.譻(-1, this);
				trans.doAddOp(0, frg, frgTag, 1);
			}
			FragmentUtil.commit(豅(), trans);
		} else {
			// An existing task gets its stored result passed back to setResult, so the new view
			// receives it.
			frg.setResult(frg.result);
		}
	}

	public abstract String getTaskTag(Context ctx);

	public abstract void loadLog(Context ctx);
}
