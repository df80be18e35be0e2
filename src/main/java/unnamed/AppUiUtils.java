package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

/**
 * View lookups and geometry helpers the screens share.
 */
public final class AppUiUtils {

    private AppUiUtils() {
    }

    /** The view with that id under the root; a missing view is an error. */
    public static View findViewByIdOrThrow(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this View");
        }
        return view;
    }

    public static View requireChild(View root, int id) {
        return findViewByIdOrThrow(root, id);
    }

    /** The view with that id under the root, or null. */
    public static View findViewByIdOrNull(View root, int id) {
        return root.findViewById(id);
    }

    public static View requireViewById(View root, int id) {
        return findViewByIdOrThrow(root, id);
    }

    public static View findViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static View findChild(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Sets the view's four margins, when its layout params carry margins, and lays it out again.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /** A toolbar shows a menu action as a view that carries the item's id. */
    public static View findActionView(View toolbar, int itemId) {
        return toolbar.findViewById(itemId);
    }

    /** The part of the view visible on screen, in screen coordinates (empty when hidden). */
    public static void getVisibleBounds(Rect bounds, View view) {
        if (!view.getGlobalVisibleRect(bounds)) {
            bounds.setEmpty();
        }
    }

    /** The child's bounds in the coordinates of the ancestor group. */
    public static void computeRelativeBounds(ViewGroup group, View child, Rect bounds) {
        child.getDrawingRect(bounds);
        group.offsetDescendantRectToMyCoords(child, bounds);
    }

    /** Adds the pixels to the view's bottom padding, keeping the other sides. */
    public static void addBottomPadding(View view, int pixels) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + pixels);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Shows the progress of a batch over apps: the current app's label and "current/total"
     * (replacing a progress dialog already shown).
     */
    public static void showProgress(FragmentActivity activity, String label, int current, int total) {
        if (activity == null) {
            return;
        }
        dismissProgress(activity);
        DialogHelper.showProgress(activity, label, current + "/" + total);
    }

    /**
     * Closes the progress dialog of DialogHelper.showProgress, when one is shown.
     */
    public static void dismissProgress(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Fragment frg = activity.getSupportFragmentManager()
                .findFragmentByTag(ProgressDialogFragment.class.getName());
        if (frg instanceof DialogFragment) {
            ((DialogFragment) frg).dismissAllowingStateLoss();
        }
    }

    /** The channel of the batch windows' done notices. */
    public static final String BATCH_DONE_CHANNEL_ID = "batch_task_done";
    /** The id of a batch window's done notice (one at a time). */
    public static final int BATCH_DONE_NOTIFICATION_ID = 103;

    /** Makes the channel of the batch windows' done notices (from Android 8), named text. */
    public static void createBatchDoneChannel(NotificationManager manager, String text) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(BATCH_DONE_CHANNEL_ID, text,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Tells that a batch window finished its run: a notice titled with the window's title, with the
     * done sound of the batch task settings; tapping it brings the window back.
     */
    public static void showBatchDoneNotification(Activity wnd) {
        NotificationManager manager = wnd.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        String text = wnd.getString(R.string.action_completed);
        createBatchDoneChannel(manager, text);
        Intent intent = new Intent(wnd, wnd.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(wnd, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(wnd, BATCH_DONE_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_running)
                .setContentTitle(wnd.getTitle())
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        android.net.Uri sound = BatchTaskPrefsWnd.getDoneNotyRingtone();
        if (sound != null) {
            builder.setSound(sound);
        }
        manager.notify(BATCH_DONE_NOTIFICATION_ID, builder.build());
    }

    /**
     * Grows the touch area of view by dp on each side once it is laid out: its parent hands touches
     * in the grown rectangle to it (AppListBinder's row icon, as the twin list's expandTouchArea).
     */
    public static void flashViewDelayed(final View view, final int dp) {
        final android.view.ViewParent viewParent = view.getParent();
        if (!(viewParent instanceof View)) {
            return;
        }
        final View parent = (View) viewParent;
        parent.post(new Runnable() {
            @Override
            public void run() {
                android.graphics.Rect area = new android.graphics.Rect();
                view.getHitRect(area);
                int px = DisplayUtils.dpToPxRounded(dp);
                area.inset(-px, -px);
                parent.setTouchDelegate(new android.view.TouchDelegate(area, view));
            }
        });
    }
}
