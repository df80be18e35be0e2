/*
 * Thin wrappers over Toast.makeText. Each takes a context, a text or string resource and a
 * duration, in varying argument order, and the show forms call show() before returning. The
 * Activity overloads return nothing and route through show(Context, int, int), filling in the
 * short duration where none is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts: the make forms build a toast, the show forms build it and show it at once. Where no
 * duration is given the toast is short.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * The argument order here is duration, context, text, unlike the framework's order of context,
     * text, duration.
     */
    public static Toast makeText(int duration, Context context, String text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast make(int duration, Context context, String text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast show(int duration, Context context, String text) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        return toast;
    }

    public static Toast show(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        return toast;
    }

    public static Toast show(Context context, int resId, int duration) {
        Toast toast = Toast.makeText(context, resId, duration);
        toast.show();
        return toast;
    }

    public static void show(Activity activity, int resId) {
        // An Activity is a Context, so this picks the resource overload that returns the toast,
        // and the returned toast is then dropped.
        show(activity, resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Activity activity, int resId) {
        show(activity, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Activity activity, int resId) {
        show(activity, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity activity, int resId) {
        show(activity, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity activity, int resId, int duration) {
        show(activity, resId, duration);
    }

    /**
     * Same as show(int, Context, String); the toast it returns is already showing.
     */
    public static Toast showToast(int duration, Context context, String text) {
        return show(duration, context, text);
    }
}
