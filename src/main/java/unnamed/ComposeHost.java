package unnamed;

import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

/**
 * Sets a window's Compose content as its content view. The content is kept on the window's root
 * frame (its tag); the Compose UI toolkit that would draw it (a ComposeView) is not among the
 * served libraries, so the frame stays empty.
 */
public final class ComposeHost {

    public static void setContent(ComponentActivity activity, ComposeKey content) {
        FrameLayout root = new FrameLayout(activity);
        root.setTag(content);
        activity.setContentView(root);
    }
}
