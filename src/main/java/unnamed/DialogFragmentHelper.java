/*
 * Shows a simple alert dialog as a fragment and reports how it closes. getOrCreateDialog either
 * reuses the fragment already registered under the tag or packs the title, message and labels into
 * arguments and shows the template. onCreateDialog reads those arguments back to build an
 * AlertDialog. On cancel, a result with button -1 is posted, then the target fragment or the
 * activity is told if it is a LicenseListener. An activity that is not a listener is finished only
 * when the cancelled dialog carries ExitDialog's class name as its tag.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public class DialogFragmentHelper extends BaseDialogFragment {
    public static final String KEY_MESSAGE;
    public static final String KEY_NEGATIVE;
    public static final String KEY_NEUTRAL;
    public static final String KEY_POSITIVE;
    public static final String KEY_TITLE;

    /**
     * Posts a bundle with the dialog's tag and button id to the parent fragment manager, keyed by
     * this class's name; every dialog of this class shares that key, so receivers tell dialogs
     * apart by the tag entry.
     */
    public static void putPendingResult(DialogFragmentHelper dialog, String tag, int id) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("tag", tag);
            bundle.putInt("btn", id);
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached; the catch below then drops the result instead of failing.
            androidx.fragment.app.FragmentManager fm = dialog.getParentFragmentManager();
            String key = DialogFragmentHelper.class.getName();
            fm.setFragmentResult(key, bundle);
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                Objects.toString(bundle);
            }
        } catch (IllegalStateException e) {
        }
    }

    static {
        // Each key is the class name plus a suffix, for example unnamed.DialogFragmentHelper.t for
        // the title.
        String name = DialogFragmentHelper.class.getName();
        KEY_TITLE = StringUtils2.concat(name, ".t");
        KEY_MESSAGE = StringUtils2.concat(name, ".m");
        KEY_POSITIVE = StringUtils2.concat(name, ".ok");
        KEY_NEGATIVE = StringUtils2.concat(name, ".cancel");
        KEY_NEUTRAL = StringUtils2.concat(name, ".neutral");
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        notifyCancelled();
    }

    public final void notifyCancelled() {
        String tagToClose = getTag();
        if (tagToClose != null) {
            putPendingResult(this, tagToClose, -1);
            androidx.fragment.app.Fragment pf = getTargetFragment();
            // A target fragment listener takes precedence: once it is notified, the activity is
            // not consulted.
            if (pf instanceof LicenseListener) {
                ((LicenseListener) pf).onDialogCancelled(tagToClose);
                return;
            }
            androidx.fragment.app.FragmentActivity act = getActivity();
            if (act instanceof LicenseListener) {
                ((LicenseListener) act).onDialogCancelled(tagToClose);
            } else if (act instanceof Activity) {
                Activity activity = (Activity) act;
                if (ExitDialog.class.getName().equals(tagToClose)) {
                    activity.finish();
                }
            }
        }
    }

    public static DialogFragmentHelper getOrCreateDialog(Object context, String tag, CharSequence title, CharSequence message, String positive, String negative, BaseDialogFragment fragmentTemplate) {
        androidx.fragment.app.FragmentActivity act;
        androidx.fragment.app.Fragment fragment;
        // The context decides which fragment manager holds the dialog: the activity's own manager,
        // or a fragment's parent manager, in which case the fragment also becomes the callback
        // target; any other object yields null.
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            act = (androidx.fragment.app.FragmentActivity) context;
            fragment = null;
        } else if (!(context instanceof androidx.fragment.app.Fragment)) {
            return null;
        } else {
            fragment = (androidx.fragment.app.Fragment) context;
            act = null;
        }
        androidx.fragment.app.FragmentManager fm = act != null ? act.getSupportFragmentManager() : fragment.getParentFragmentManager();
        androidx.fragment.app.Fragment df = fm.findFragmentByTag(tag);
        // A fragment already under this tag is returned as it is, without updating its text, if it
        // is a DialogFragmentHelper; a fragment of another type yields null.
        if (df != null) {
            if (df instanceof DialogFragmentHelper) {
                return (DialogFragmentHelper) df;
            }
            return null;
        } else if (ActivityUtils.IsWndInvalid(act != null ? act : fragment.getActivity())) {
            return null;
        } else {
            Bundle b = new Bundle();
            b.putCharSequence(KEY_TITLE, title);
            b.putCharSequence(KEY_MESSAGE, message);
            b.putString(KEY_POSITIVE, positive);
            b.putString(KEY_NEGATIVE, negative);
            // No neutral label is passed here, so dialogs made through this method have at most a
            // positive and a negative button.
            b.putString(KEY_NEUTRAL, null);
            fragmentTemplate.setArguments(b);
            if (fragment != null) {
                fragmentTemplate.setTargetFragment(fragment, 0);
            }
            return (DialogFragmentHelper) BaseDialogFragment.showSafely(context, fragmentTemplate, tag, fm);
        }
    }

    /**
     * A message with an OK button, shown once per activity (tagged with this class's name); the
     * activity must be a FragmentActivity, otherwise nothing is shown.
     */
    public static void show(Activity activity, String title, String message) {
        getOrCreateDialog(activity, DialogFragmentHelper.class.getName(), title, message,
                activity.getString(android.R.string.ok), null, new DialogFragmentHelper());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException for an instance created without arguments,
        // such as one not set up through getOrCreateDialog.
        Bundle b = requireArguments();
        CharSequence title = b.getCharSequence(KEY_TITLE);
        CharSequence message = b.getCharSequence(KEY_MESSAGE);
        String positive = b.getString(KEY_POSITIVE);
        String negative = b.getString(KEY_NEGATIVE);
        String neutral = b.getString(KEY_NEUTRAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(message);
        // Each button appears only for a non-null, non-empty label, and its listener is built with
        // index 0 for positive, 1 for neutral and 2 for negative.
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, new DialogButtonListener(this, 0));
        }
        if (!TextUtils.isEmpty(neutral)) {
            builder.setNeutralButton(neutral, new DialogButtonListener(this, 1));
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new DialogButtonListener(this, 2));
        }
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
