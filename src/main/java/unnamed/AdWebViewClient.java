/*
 * Web view client that routes each loaded resource URL into one of two coroutine tasks; the
 * constructor arguments go straight to yu0.
 */
package unnamed;

import ads_mobile_sdk.ev0;
import ads_mobile_sdk.oo0;
import ads_mobile_sdk.ot0;
import ads_mobile_sdk.pu0;
import ads_mobile_sdk.tu0;
import ads_mobile_sdk.yu0;

import android.net.Uri;
import android.webkit.WebView;
import kotlinx.coroutines.CoroutineScope;

public final class AdWebViewClient extends yu0 {

    public AdWebViewClient(AsyncResolver asyncresolver, pu0 pu0_1, CoroutineScope coroutinescope2, ot0 ot0_1, ads_mobile_sdk.u6 u6_1,
            oo0 oo0_1) {
        super(asyncresolver, pu0_1, coroutinescope2, ot0_1, u6_1, oo0_1);
    }

    /**
     * A URL that passes UrlValidator runs tu0 directly with the parsed Uri. Any other URL is
     * launched as ev0 with the raw string.
     */
    @Override 
    public final void onLoadResource(WebView webview, String s) {
        Uri uri = Uri.parse(s);
        if (UrlValidator.isValid(uri)) {
            AdSizeFactory.runDirect(new tu0(this, uri, null));
            return;
        }
        AdSizeFactory.launchWithContext(c, null, 0, new ev0(this, s, null), 3);
    }
}
