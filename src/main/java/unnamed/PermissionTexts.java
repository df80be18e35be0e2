package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.R;

/**
 * The text of the setup's usage-access step (SwitchedLambda kind 7): what the access is used for,
 * one bullet a line, as the notification step lists its uses.
 */
public final class PermissionTexts {

    public static String describe(Context context) {
        return new StringBuilder("\u2022 ").append(context.getString(R.string.setup_usage_sizes))
                .append("\n\u2022 ").append(context.getString(R.string.setup_usage_last_used)).toString();
    }
}
