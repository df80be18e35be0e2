package com.lorsaza.gphone.app2sd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: screenshots (needs @GraphicsMode(NATIVE)) and the texts a person would see. */
public final class Screens {
    private Screens() {}

    public static File dir() {
        File d = new File(System.getProperty("app.screenshots", "target/screenshots"));
        d.mkdirs();
        return d;
    }

    /** The activity that the given one started last (and so is on top), or the given one. */
    public static Activity topActivity(Activity first) {
        Activity top = first;
        for (int i = 0; i < 10; i++) {
            android.content.Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                top = org.robolectric.Robolectric.buildActivity(c, next).setup().get();
            } catch (ClassNotFoundException e) {
                break;
            }
        }
        return top;
    }

    /** The windows a person sees: the activity's, then each dialog shown in front of it. */
    public static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<>();
        out.add(activity.getWindow().getDecorView());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getOwnerActivity() == activity) out.add(d.getWindow().getDecorView());
        }
        return out;
    }

    /** Draws the activity's window (decor view) and the dialogs in front of it, centred and dimmed behind, as PNG. */
    public static File capture(Activity activity, String name) throws IOException {
        List<View> windows = windows(activity);
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View dialog : windows.subList(1, windows.size())) {
            canvas.drawColor(0x99000000);
            int save = canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restoreToCount(save);
        }
        File f = new File(dir(), name + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
        }
        return f;
    }

    /** Texts of the shown TextViews (and content descriptions), in layout order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** The texts of the activity's window, then those of each dialog in front of it. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        List<View> windows = windows(activity);
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) out.add("-- dialog --");
            collect(windows.get(i), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView t && t.getText() != null && t.getText().length() > 0) {
            out.add(v.getClass().getSimpleName() + ": " + t.getText());
        } else if (v.getContentDescription() != null) {
            out.add(v.getClass().getSimpleName() + " [" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
