/*
 * Exposes operations as Guava ListenableFuture values. uploadFile, syncAll and handleTouch each
 * start a coroutine in a scope built from Defaults.dispatcher and wrap its async result as a
 * future.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public final class MediaDispatcher {
    /**
     * Stored helper object. The coroutine lambdas receive this dispatcher itself, not the field.
     */
    public final ContextUtils repository;

    public MediaDispatcher(final ContextUtils repository) {
        this.repository = repository;
    }

    public ListenableFuture uploadFile(final Uri uri) {
        // The coroutine body is a SuspendTaskLambda given this object and the uri.
        return FontRequestListener.asListenableFuture(AdSizeFactory.async(3, null, CoroutineHelpers.scopeOf(Defaults.dispatcher), new SuspendTaskLambda(this, uri, null, 7)));
    }

    public ListenableFuture submitOrder(final OrderRequest request) {
        throw null;
    }

    public ListenableFuture fetchProfile(final ProfileRequest request) {
        throw null;
    }

    public ListenableFuture syncAll() {
        // Same pattern as uploadFile, with a CoroutineLambdaWrapper body that takes no request
        // data.
        return FontRequestListener.asListenableFuture(AdSizeFactory.async(3, null, CoroutineHelpers.scopeOf(Defaults.dispatcher), new CoroutineLambdaWrapper(this, null, 17)));
    }

    public ListenableFuture fetchFeed(final FeedRequest request) {
        throw null;
    }

    public ListenableFuture queryStatus(final StatusQuery query) {
        throw null;
    }

    public ListenableFuture handleTouch(final Uri uri, final InputEvent inputEvent) {
        // Passes both the uri and the input event into the BatchCoroutine body.
        return FontRequestListener.asListenableFuture(AdSizeFactory.async(3, null, CoroutineHelpers.scopeOf(Defaults.dispatcher), new BatchCoroutine(this, uri, inputEvent, null, 14)));
    }
}
