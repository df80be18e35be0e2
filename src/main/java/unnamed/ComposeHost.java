package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.FragmentContainerView;

import com.lorsaza.gphone.app2sd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sets a window's Compose content as its content view: a root frame (the base window adds its own
 * views to it) holding a ComposeView that draws the content's block under its group key. The
 * content stays on the frame's tag, and on a ComposeFlags window. A content whose block is not yet
 * a composable body (a window's page factory still held nowhere) leaves the frame empty.
 */
public final class ComposeHost {

    public static void setContent(ComponentActivity activity, ComposeKey content) {
        FrameLayout root = new FrameLayout(activity);
        root.setTag(content);
        if (activity instanceof ComposeFlags) {
            ((ComposeFlags) activity).content = content;
        }
        if (content.block instanceof Function2) {
            ComposeView view = new ComposeView(activity);
            view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(content.key, content.tracked, content.block));
            root.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        activity.setContentView(root);
    }

    /**
     * Draws a preference screen in a page: the container (R.id.updateSettingsFragment) that the
     * controller's HostFragment is put into once the container is in the window.
     */
    public static void preferenceScreen(PreferenceController controller, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipCurrentGroup();
            return;
        }
        Function1<Context, View> container = context -> {
            FragmentContainerView view = new FragmentContainerView(context);
            view.setId(R.id.updateSettingsFragment);
            view.post(controller::attachFragment);
            return view;
        };
        AndroidView_androidKt.AndroidView(container, Modifier.Companion, view -> Unit.INSTANCE, composer, 0, 0);
    }
}
