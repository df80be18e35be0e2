package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.JsWebViewFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Composable body keyed by a resource id; every kind runs the same code, so kind only tells
 * instances apart.
 */
public final class AboutContent implements BinaryFunction {
    public final byte kind;
    public final int key;

    /** The about window's page (AboutWnd): null for the kinds keyed by a resource id. */
    public final AboutWnd wnd;
    public final boolean sb;
    public final String pkgName;
    public final int flags;
    public final String label;
    public final String url;

    public AboutContent(int i, byte b) {
        this.kind = b;
        this.key = i;
        this.wnd = null;
        this.sb = false;
        this.pkgName = null;
        this.flags = 0;
        this.label = null;
        this.url = null;
    }

    /**
     * The about window's content: the page at url ("sb", "napn", "naf" and "naan" of its intent).
     */
    public AboutContent(AboutWnd wnd, boolean sb, String pkgName, int flags, String label,
                        String url, byte b) {
        this.kind = b;
        this.key = 0;
        this.wnd = wnd;
        this.sb = sb;
        this.pkgName = pkgName;
        this.flags = flags;
        this.label = label;
        this.url = url;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        if (wnd != null) {
            // The about page: the window's page view (JsWebViewFactory, with the flags and label
            // its script callback fills in) filling the window, the page at url loaded once made.
            Composer composer = (Composer) obj;
            if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                JsWebViewFactory factory = new JsWebViewFactory(flags, label);
                String page = url;
                Function1<Context, WebView> pageView = context -> {
                    WebView view = (WebView) factory.invoke(context);
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    view.getSettings().setJavaScriptEnabled(true);
                    view.loadUrl(page);
                    return view;
                };
                AndroidView_androidKt.AndroidView(pageView, Modifier.Companion, view -> Unit.INSTANCE, composer, 0, 0);
            } else {
                composer.skipCurrentGroup();
            }
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                String tag = AboutWnd.TAG;
                // Content is emitted only when shouldRecompose agrees, with changed & 3 not equal
                // to 2 passed as the flag that forces it. Otherwise the current group is skipped
                // and its earlier output is kept.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // the text composable (ContentRuntime.Content, ReceiverRegistry.remember: compose's Text and stringResource) is held nowhere
                    // ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // the text composable (ContentRuntime.Content, ReceiverRegistry.remember: compose's Text and stringResource) is held nowhere
                    // ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // the text composable (ContentRuntime.Content, ReceiverRegistry.remember: compose's Text and stringResource) is held nowhere
                    // ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // the text composable (ContentRuntime.Content, ReceiverRegistry.remember: compose's Text and stringResource) is held nowhere
                    // ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
