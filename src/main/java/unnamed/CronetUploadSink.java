/*
 * Upload sink that links a data provider's reads to an HttpURLConnection and routes read failures
 * to the owning connection task.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CronetUploadSink extends UploadSink {
    public final ConnectionTask callback;
    public final AtomicBoolean closed;
    public final HttpURLConnection connection;
    public WritableByteChannel channel;
    public OutputStream outputStream;

    @Override
    public final void onReadFailed(final Exception cause) {
        // A read failure is wrapped in an UploadException that keeps the original cause, and it is
        // passed to the callback instead of being thrown.
        final UploadException exception = new UploadException("Exception received from UploadDataProvider", cause);
        this.callback.reportError(exception);
    }

    public CronetUploadSink(final ConnectionTask callback, final Executor callbackExecutor, final SerialExecutor executor, final HttpURLConnection connection, final DataProvider dataProvider) {
        super(callbackExecutor, executor, dataProvider);
        // closed starts false, and channel and outputStream are left null here.
        closed = new AtomicBoolean(false);
        this.callback = callback;
        this.connection = connection;
    }
}
