/*
 * Reports whether the device has a connected network, and queues a serialized batch for upload
 * through the context's BatchUploader, using the URL and headers of an UploadRequest. A URL that
 * fails to parse is logged as a warning and nothing is posted.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class MeasurementUploader extends MeasurementComponent {

    public final int kind;

    public MeasurementUploader(TaskContext taskContext, int i) {
        super(taskContext);
        this.kind = i;
    }

    private final void releaseBufferA() {
    }

    private final void releaseBufferB() {
    }

    /**
     * Returns false when the ConnectivityManager is unavailable, when reading the active network
     * throws SecurityException, or when no network is active and connected.
     */
    public boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementContext) this.XlogCmpId).context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
                // treated as no connection
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public final void onInitialize() {
        int kind = this.kind;
    }

    /**
     * Must run on the worker thread after initialization. Parsing goes through URI and then toURL,
     * so a syntax error, a relative URL or an unknown protocol all end in the catch block. Null
     * headers are sent as an empty map.
     */
    public void uploadBatch(String appId, UploadRequest request, ItemsMessage batch, UploadListener listener) {
        String urlString = request.url;
        MeasurementContext measurementContext = (MeasurementContext) this.XlogCmpId;
        checkOnWorkerThread();
        checkInitialized();
        try {
            URL url = new URI(urlString).toURL();
            serviceHelper.checkReady();
            byte[] data = batch.toBytes();
            BatchUploader batchUploader = measurementContext.uploader;
            MeasurementContext.checkNotNull(batchUploader);
            Map headers = request.headers;
            if (headers == null) {
                headers = Collections.EMPTY_MAP;
            }
            // The UploadTask carries appId, URL, serialized bytes, headers and listener; the
            // listener is handed on and not called here.
            batchUploader.post(new UploadTask(this, appId, url, data, headers, listener));
            return;
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            DatabaseMonitor databaseMonitor = measurementContext.monitor;
            MeasurementContext.checkNotNull(databaseMonitor);
            // appId is passed through safeId before it is logged.
            databaseMonitor.warnLog.log("Failed to parse URL. Not uploading MeasurementBatch. appId", DatabaseMonitor.safeId(appId), urlString);
            return;
        }
    }
}
