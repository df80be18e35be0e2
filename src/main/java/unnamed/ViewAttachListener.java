package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.core.view.WindowInsetsCompat;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * The insets listener of a window's root view: hands each insets pass to the window, which applies
 * it to its extra spaces, and passes the insets on unchanged.
 * Kind 0 (made with a view and its scope, GlanceUtilsKt.getOrCreateViewState): when the view
 * detaches, its coroutine scope is cancelled and dropped from the view's tag.
 */
public final class ViewAttachListener implements OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    public final blBaseGgFrgWnd wnd;
    public final View view;
    public final CoroutineScope scope;

    public ViewAttachListener(blBaseGgFrgWnd wnd) {
        this.wnd = wnd;
        this.view = null;
        this.scope = null;
    }

    public ViewAttachListener(View view, CoroutineScope scope, int kind) {
        this.wnd = null;
        this.view = view;
        this.scope = scope;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        view.setTag(2131296434, null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return blBaseGgFrgWnd.ApplyWindowInsetsToRootView(wnd, v, insets);
    }
}
