package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

/**
 * Base for dialog fragments that include standard action buttons (positive, negative, and neutral).
 *
 * <p>Key features and utilities include:</p>
 * <ul>
 *     <li><b>Unified Button Access:</b> Retrieves and stores references to the dialog's
 *     positive, negative, and neutral action buttons once the dialog is started.</li>
 *
 *     <li><b>Safety Utilities:</b>
 *         <ul>
 *             <li>{@link #showSafely(Object, ButtonDialogFragment, String, androidx.fragment.app.FragmentManager)} — shows the dialog only while the host activity is active.</li>
 *             <li>{@link #dismissSafely()} and {@link #dismissByTag(AdBaseFragment, String)} — dismiss only while the host activity is active.</li>
 *         </ul>
 *     </li>
 *
 *     <li><b>Single Initialization Enforcement:</b> Prevents multiple calls to
 *     {@link #鰝()} from re-binding buttons.</li>
 *
 *     <li><b>Callback Hook:</b> Provides a {@link #onDialogReady()} method
 *     for subclasses, called once the buttons are available and the dialog is showing.</li>
 *
 *     <li><b>Exception Handling:</b> Exceptions thrown while showing, starting or
 *     dismissing the dialog are swallowed.</li>
 * </ul>
 */
public class ButtonDialogFragment extends DialogCallback implements DialogInterface.OnShowListener {
	public static ButtonDialogFragment showSafely(Object host, ButtonDialogFragment dialog, String tag, androidx.fragment.app.FragmentManager fm) {
		androidx.fragment.app.FragmentActivity activity = null;
		if (host instanceof androidx.fragment.app.FragmentActivity) {
			activity = (androidx.fragment.app.FragmentActivity) host;
		} else if (host instanceof androidx.fragment.app.Fragment) {
			activity = ((androidx.fragment.app.Fragment) host).躐();
		}

		if (activity == null || !ActivityChecks.isActive(activity))
			return null;

		dialog.驌(fm, tag);
		return dialog.showFailed ? null : dialog;
	}

	public static boolean dismissByTag(AdBaseFragment fragment, String tag) {
		androidx.fragment.app.Fragment dialog = fragment.ص().ス(tag);
		if (dialog instanceof ButtonDialogFragment) {
			((ButtonDialogFragment) dialog).dismissSafely();
			return true;
		}
		return false;
	}

	public Button positiveButton, negativeButton, neutralButton;
	public boolean initialized = false;
	private boolean showFailed;

	@Override
	public final void onShow(DialogInterface dialogInterface) {}

	public void dismissSafely() {
		androidx.fragment.app.FragmentActivity activity = 躐();
		if (activity != null && ActivityChecks.isActive(activity))
			dismissInternally();
	}

	public final void dismissInternally() {
		try {
			dismissWithOptions(false, false);
		} catch (Exception e) {
		}
	}

	public final void applyStyle(int sID, Bundle savedInstanceState) {
		super.鼜(savedInstanceState);
		if (sID > 0)
			鱦(0, sID);
	}

	@Override
	public void 襹(Bundle savedInstanceState) {
		try {
			created = true;
		} catch (Throwable e) {
		}
	}

	@Override
	public final void 驌(androidx.fragment.app.FragmentManager fm, String tag) {
		showFailed = false;
		try {
			super.驌(fm, tag);
		} catch (Exception e) {
			showFailed = true;
		}
	}

	public void onDialogReady() {}

	@Override
	public void 鰝() {
		try {
			super.鰝();
		} catch (Exception e) {
		}

		// 🔒 Prevent double-binding
		if (initialized) return;
		initialized = true;

		if (dialog == null) return;

		if (dialog instanceof CompatAlertDialog) {
			CompatAlertDialog compatDialog = (CompatAlertDialog) dialog;
			positiveButton = compatDialog.getButton(-1);
			negativeButton = compatDialog.getButton(-2);
			neutralButton = compatDialog.getButton(-3);
		} else if (dialog instanceof AlertDialog) {
			AlertDialog ad = (AlertDialog) dialog;
			positiveButton = ad.getButton(-1);
			negativeButton = ad.getButton(-2);
			neutralButton = ad.getButton(-3);
		}

		dialog.findViewById(android.R.id.message);

		if (dialog.isShowing()) {
			onDialogReady();
		}
	}
}
