/*
 * Lets code written for Cronet's UploadDataSink report read and rewind results to a platform
 * android.net.http sink. Each override passes its argument straight to delegate and adds no state
 * or checks of its own.
 */
package unnamed;

import android.net.http.UploadDataSink;

/**
 * Exposes the platform android.net.http upload sink as a Cronet one by forwarding every call.
 */
public final class UploadSinkAdapter extends org.chromium.net.UploadDataSink {
    public final UploadDataSink delegate;

    public UploadSinkAdapter(UploadDataSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onReadSucceeded(boolean finalChunk) {
        delegate.onReadSucceeded(finalChunk);
    }

    @Override
    public final void onReadError(Exception exception) {
        delegate.onReadError(exception);
    }

    @Override
    public final void onRewindSucceeded() {
        delegate.onRewindSucceeded();
    }

    @Override
    public final void onRewindError(Exception exception) {
        delegate.onRewindError(exception);
    }
}
