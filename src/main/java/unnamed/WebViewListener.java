package unnamed;

import android.webkit.WebView;

/**
 * Told by ActivityWebViewClient about the page of a blNoLeakWebView: clearContent when a page
 * starts loading, fetchHtml when it has loaded, updateBackItem when the history changes.
 */
public interface WebViewListener {
    void clearContent();

    void fetchHtml(WebView webView);

    void updateBackItem();
}
