package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsaza.gphone.base.widget.blNoLeakWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Client of a blNoLeakWebView. It holds its activity weakly, so the view does not keep the window
 * alive, passes the page events to the view's listeners, and opens links to other pages in the
 * activity that handles them.
 */
public class ActivityWebViewClient extends WebViewClient {
    public final WeakReference<Activity> activityRef;

    public ActivityWebViewClient(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * A copy, so a listener may remove itself while being told.
     */
    public static ArrayList<WebViewListener> listenersOf(WebView view) {
        if (view instanceof blNoLeakWebView) {
            return new ArrayList<>(((blNoLeakWebView) view).listeners);
        }
        return new ArrayList<>();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        for (WebViewListener listener : listenersOf(view)) {
            listener.clearContent();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        for (WebViewListener listener : listenersOf(view)) {
            listener.fetchHtml(view);
            listener.updateBackItem();
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        for (WebViewListener listener : listenersOf(view)) {
            listener.updateBackItem();
        }
    }

    /**
     * The view loads the link itself when the activity is gone or nothing else handles it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
