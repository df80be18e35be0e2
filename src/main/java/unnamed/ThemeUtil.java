package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.R;

/**
 * The current theme (dark or light) and the dialog theme that goes with it; shows dialog fragments.
 */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static boolean isDarkTheme(Context context) {
        return CoroutineHelpers.isDarkTheme(context);
    }

    /** The dialog style that matches the theme the activity is shown in. */
    public static int getDialogTheme(Activity activity) {
        return isDarkTheme(activity) ? R.style.Theme_MyDlg_Dark : R.style.Theme_MyDlg_Light;
    }

    public static int getThemeStyle(Activity activity) {
        return getDialogTheme(activity);
    }

    /** Shows the dialog under the tag; false when the window can show nothing now. */
    public static boolean showDialog(Context context, DialogFragment dialog, FragmentManager fm, String tag) {
        return DialogHelper.showDialog((FragmentActivity) context, dialog, fm, tag);
    }

    public static boolean showFragmentDialog(Context context, DialogFragment dialog, FragmentManager fm, String tag) {
        return showDialog(context, dialog, fm, tag);
    }
}
