/*
 * IoAction with two modes that drive an upload sink. Mode 0 connects the sink's connection for
 * output on first use, wraps its output stream in a channel, then schedules a mode 1 task under
 * the name readFromProvider. Mode 1 asks the data provider to read into the sink's buffer and
 * queues a TaskRunnable on the sink's executor.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.Channels;

    public final class ProviderTask implements IoAction {
        public final int UNDERLINE_MODE_ORIGINAL;
        public final UploadSinkBase holder;

        public ProviderTask(UploadSinkBase sink, int i) {
            this.UNDERLINE_MODE_ORIGINAL = i;
            this.holder = sink;
        }

        @Override // unnamed.IoAction
        public final void runChecked() throws IOException {
            if (this.UNDERLINE_MODE_ORIGINAL != 0) {
                UploadSinkBase sink = this.holder;
                sink.dataProvider.read(sink, sink.buffer);
                sink.executor.execute(new TaskRunnable(16, sink));
                return;
            }
            // Opens the connection's output channel on first use, then reads from the provider
            CronetUploadSink uploadSink = (CronetUploadSink) this.holder;
            // The null-channel check makes connection setup happen once per sink; the callback
            // status is set to 10 before connect and to 12 once it returns.
            if (uploadSink.channel == null) {
                uploadSink.callback.status = 10;
                uploadSink.connection.setDoOutput(true);
                uploadSink.connection.connect();
                uploadSink.callback.status = 12;
                OutputStream outputStream = uploadSink.connection.getOutputStream();
                uploadSink.outputStream = outputStream;
                uploadSink.channel = Channels.newChannel(outputStream);
            }
            // The sink state is reset to 0 before the provider read is scheduled.
            uploadSink.sinkState.set(0);
            uploadSink.runOnExecutor(new ProviderTask(uploadSink, 1), "readFromProvider");
        }
    }
