/*
 * Abstract Cronet engine that creates request builders through UrlRequestBuilderImpl and passes
 * the engine itself into each builder. Subclasses supply createUrlRequest, which takes every
 * request setting as a positional argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class CronetEngineBase extends ExperimentalCronetEngine {
    @Override
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder_2(String url, UrlRequest.Callback callback, Executor executor) {
        return new UrlRequestBuilderImpl(url, callback, executor, this);
    }

    /**
     * Subclasses build the request here, and the many ints, flags, lists, listener and upload
     * provider arrive positionally, so argument order must match the caller exactly.
     */
    public abstract ExperimentalUrlRequest createUrlRequest(String str, UrlRequest.Callback callback, Executor executor, int i, ArrayList arrayList, boolean z, boolean z2, boolean z3, int i2, boolean z4, int i3, RequestFinishedInfo.Listener listener, long j, String str2, ArrayList arrayList2, UploadDataProvider uploadDataProvider, Executor executor2);
}
