/*
 * Passes WebView's start-up result to a MultiTargetDispatcher. On success, the reflected result
 * object is cast to the boundary interface and each blocking start-up location Throwable is
 * wrapped in a StringSink. Async locations get the same treatment only when the WebView supports
 * that feature. Both lists and the raw result are packed into a MultiPurposeHolder and handed to
 * the dispatcher's onSuccess.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.webkit.internal.WebViewFeatureInternal;

public final class WebViewStartUpCallback implements WebViewStartUpCallbackBoundaryInterface {
    public final MultiTargetDispatcher callback;

    public WebViewStartUpCallback(MultiTargetDispatcher multiTargetDispatcher) {
        this.callback = multiTargetDispatcher;
    }

    @Override
    public final void onSuccess(InvocationHandler startUpResultObject) {
        List asyncStartUpLocations;
        WebViewStartUpResultBoundaryInterface webViewStartUpResultBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewStartUpResultBoundaryInterface.class, startUpResultObject);
        // A null cast result fails here with NullPointerException before any list is read.
        Objects.requireNonNull(webViewStartUpResultBoundaryInterface);
        List<Throwable> blockingStartUpLocations = webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
        ArrayList blockingLocations = new ArrayList();
        Iterator<Throwable> it = blockingStartUpLocations.iterator();
        while (it.hasNext()) {
            // Each Throwable is wrapped with the constant 24, keeping the list order.
            blockingLocations.add(new StringSink(24, it.next()));
        }
        // The feature check gates the getAsyncStartUpLocations call; when unsupported, the holder
        // gets null rather than an empty list, so consumers must tell the two apart.
        if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP_ASYNC_STARTUP_LOCATIONS.isSupportedByWebView()) {
            List<Throwable> asyncThrowables = webViewStartUpResultBoundaryInterface.getAsyncStartUpLocations();
            ArrayList asyncLocations = new ArrayList();
            Iterator<Throwable> asyncIterator = asyncThrowables.iterator();
            while (asyncIterator.hasNext()) {
                asyncLocations.add(new StringSink(24, asyncIterator.next()));
            }
            asyncStartUpLocations = asyncLocations;
        } else {
            asyncStartUpLocations = null;
        }
        this.callback.onSuccess(new MultiPurposeHolder(blockingLocations, asyncStartUpLocations, webViewStartUpResultBoundaryInterface, 16));
    }
}
