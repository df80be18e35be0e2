/*
 * Lets a org.chromium.net UploadDataProvider serve wherever the platform android.net.http
 * UploadDataProvider is expected. Length and close pass straight through. read and rewind wrap the
 * platform sink in a new UploadSinkAdapter on every call, so the delegate reports back through the
 * sink type it expects.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UploadDataProviderAdapter extends UploadDataProvider {

	public final org.chromium.net.UploadDataProvider delegate;

	public UploadDataProviderAdapter(org.chromium.net.UploadDataProvider delegate) {
		// A null delegate fails here, at construction, with this message rather than on first use.
		this.delegate = Objects.requireNonNull(delegate, "Invalid UploadDataProvider.");
	}

	@Override
	public final void close() throws IOException {
		delegate.close();
	}

	@Override
	public final long getLength() throws IOException {
		return delegate.getLength();
	}

	@Override
	public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer)
			throws IOException {
		delegate.read(new UploadSinkAdapter(uploadDataSink), byteBuffer);
	}

	@Override
	public final void rewind(UploadDataSink uploadDataSink) throws IOException {
		delegate.rewind(new UploadSinkAdapter(uploadDataSink));
	}
}
