package unnamed;

import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

/**
 * Sets a window's Compose content as its content view: a root frame (the base window adds its own
 * views to it) holding a ComposeView that draws the content's block under its group key. The
 * content stays on the frame's tag. A content whose block is not yet a composable body (a window's
 * page factory still held nowhere) leaves the frame empty.
 */
public final class ComposeHost {

    public static void setContent(ComponentActivity activity, ComposeKey content) {
        FrameLayout root = new FrameLayout(activity);
        root.setTag(content);
        if (content.block instanceof Function2) {
            ComposeView view = new ComposeView(activity);
            view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(content.key, content.tracked, content.block));
            root.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        activity.setContentView(root);
    }
}
