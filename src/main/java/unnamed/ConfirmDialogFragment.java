/*
 * Shows a confirmation dialog with an optional title, a message and an OK button, and reports a
 * cancel to a listener. findOrAdd reuses a dialog already registered under the tag. Otherwise it
 * stores the title and message as arguments and shows the given instance, and 蠨 later reads them
 * back to build the AlertDialog. On cancel, the result is saved with button -1 before the target
 * fragment or the host activity is told.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class ConfirmDialogFragment extends ButtonDialogFragment {

	/**
	 * Both keys add a suffix to the class name, so they cannot clash with argument keys that do
	 * not start with that name.
	 */
	public static final String KEY_MESSAGE = ConfirmDialogFragment.class
			.getName()
			+ ".m";
	public static final String KEY_TITLE = ConfirmDialogFragment.class
			.getName()
			+ ".t";

	/**
	 * Accepts a FragmentActivity or a Fragment and returns null for anything else. A fragment
	 * found under dialogTag is returned only if it is a ConfirmDialogFragment; otherwise the
	 * result is null and nothing is shown. When no fragment is found, the dialog is shown only
	 * while ActivityUtils.IsWndInvalid reports the window usable, and null is returned if it is
	 * not.
	 */
	public static ConfirmDialogFragment findOrAdd(Object activityOrFragment,
			CharSequence title, CharSequence message,
			ConfirmDialogFragment dialog, String dialogTag) {
		if (activityOrFragment instanceof FragmentActivity) {
			final FragmentActivity activity = (FragmentActivity) activityOrFragment;
			final FragmentManager fragmentManager = activity
					.getSupportFragmentManager();

			final Fragment f = fragmentManager.ス(dialogTag);
			if (null != f) {
				if (f instanceof ConfirmDialogFragment) {
					return (ConfirmDialogFragment) f;
				}
			} else if (!ActivityUtils.IsWndInvalid(activity)) {
				final Bundle args = new Bundle();
				args.putCharSequence(KEY_TITLE, title);
				args.putCharSequence(KEY_MESSAGE, message);
				dialog.钂(args);
				return (ConfirmDialogFragment) ButtonDialogFragment
						.showSafely(activityOrFragment, dialog, dialogTag, fragmentManager);
			}
		} else if (activityOrFragment instanceof Fragment) {
			final Fragment fragment = (Fragment) activityOrFragment;
			final FragmentManager fragmentManager = fragment
					.ص();

			final Fragment f = fragmentManager.ス(dialogTag);
			if (null != f) {
				if (f instanceof ConfirmDialogFragment) {
					return (ConfirmDialogFragment) f;
				}
			} else if (!ActivityUtils.IsWndInvalid(fragment.躐())) {
				final Bundle args = new Bundle();
				args.putCharSequence(KEY_TITLE, title);
				args.putCharSequence(KEY_MESSAGE, message);
				dialog.钂(args);
				return (ConfirmDialogFragment) ButtonDialogFragment
						.showSafely(activityOrFragment, dialog, dialogTag, fragmentManager);
			}
		}

		return null;
	}

	/**
	 * Builds a result bundle with the keys tag and btn and stores it under this class's name. An
	 * IllegalStateException is dropped, so the result can be lost.
	 */
	public static void saveDismissResult(
			ConfirmDialogFragment confirmDialogFragment, String tag,
			int clickedButton) {
		try {
			final Bundle bundle = new Bundle();
			bundle.putString("tag", tag);
			bundle.putInt("btn", clickedButton);
			final FragmentManager fragmentManager = confirmDialogFragment.ص();
			final String name = ConfirmDialogFragment.class.getName();
			if (fragmentManager.钃.get(name) != null) {
				throw new ClassCastException();
			}
			fragmentManager.爞.put(name, bundle);
			if (FragmentManager.蘵(2)) {
				Objects.toString(bundle);
				return;
			}
		} catch (IllegalStateException t) {
			// can happen, ignore
		}
	}

	/**
	 * Uses the class name as the tag, so a call made while such a dialog is already added reuses
	 * it rather than adding a second. Contexts that are not a FragmentActivity show nothing.
	 */
	public static void show(Context context, String title, String message) {
		if (context instanceof FragmentActivity) {
			final ConfirmDialogFragment dialog = new ConfirmDialogFragment();
			findOrAdd(context, title, message, dialog, (ConfirmDialogFragment.class)
					.getName());
		}
	}

	/**
	 * Only the first listener found is told: the target fragment from findTarget(true) comes
	 * before the host activity.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		final String tag = ァ;
		saveDismissResult(this, tag, -1);

		Fragment fragment = findTarget(true);
		if (fragment instanceof DismissListener) {
			((DismissListener) fragment).onDismissed(tag);
			return;
		}

		FragmentActivity activity = 躐();
		if (activity instanceof DismissListener) {
			((DismissListener) activity).onDismissed(tag);
		}
	}

	@Override
	public Dialog 蠨(Bundle savedInstanceState) {
		final Bundle args = 攢;
		final CharSequence title = args.getCharSequence(KEY_TITLE);
		final CharSequence message = args.getCharSequence(KEY_MESSAGE);
		final FragmentActivity activity = 躐();
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new DialogButtonListener(4, this));

		// set if any
		if (null != title) {
			builder.setTitle(title);
		}

		return builder.create();
	}
}
