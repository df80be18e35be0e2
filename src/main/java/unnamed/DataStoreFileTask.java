/*
 * Supplies one of two DataStore files, chosen by taskId. An id of 0 yields the prepared data file.
 * Any other id yields a SharedCounterHandle over the prepared counter file, or null when
 * truncating or mapping that file fails. Both paths build the path under holder.directory and pass
 * it to FileHolder.prepareFile before using it. Any Throwable is rethrown unchecked through
 * sneakyThrow, since invoke declares no checked exceptions.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;

public final class DataStoreFileTask implements Supplier2 {

	public final int taskId;
	public final FileHolder holder;

	public DataStoreFileTask(FileHolder fileHolder, int i) {
		this.taskId = i;
		holder = fileHolder;
	}

	@Override
	public final Object invoke() {
		try {
			switch (taskId) {
				case 0:
					String str = holder.fileName;
					// The absolute path and fileName are joined with no separator, so the name
					// must start with one: "/data/files" + "/store.pb" gives
					// "/data/files/store.pb".
					File file = new File(holder.directory.getAbsolutePath() + str);
					FileHolder.prepareFile(file);
					return file;
				default:
					FileSupport.instance.getClass();
					String str2 = holder.counterFileName;
					File file2 = new File(holder.directory.getAbsolutePath() + str2);
					FileHolder.prepareFile(file2);
					SharedCounterHandle sharedCounterHandle = null;
					ParcelFileDescriptor parcelFileDescriptorOpen = null;
					// The descriptor supplies the raw fd for the native calls and is closed on
					// both the normal path and the throwing path.
					try {
						parcelFileDescriptorOpen = ParcelFileDescriptor.open(file2, 939524096);
						NativeSharedCounter nativeSharedCounter = SharedCounters.nativeCounter;
						if (nativeSharedCounter != null) {
							int fd = parcelFileDescriptorOpen.getFd();
							// Only a zero return from nativeTruncateFile counts as success; any
							// other value logs a warning and leaves the handle null.
							if (nativeSharedCounter.nativeTruncateFile(fd) == 0) {
								long peer = nativeSharedCounter.nativeCreateSharedCounter(fd);
								// A negative peer is treated as a mapping failure; zero or above
								// is wrapped, together with the native counter, in a
								// SharedCounterHandle.
								if (peer >= 0) {
									sharedCounterHandle = new SharedCounterHandle(nativeSharedCounter, peer);
								} else {
									DataStoreLog.warn("Failed to mmap counter file");
								}
							} else {
								DataStoreLog.warn("Failed to truncate counter file");
							}
						} else {
							// With no native counter loaded, the illegal-state helper is called
							// with the load-failure message instead of touching the fd.
							ProtoSerializationAdapter.throwIllegalState("DataStore failed to load the native library to create SharedCounter.");
						}
					} catch (Throwable th) {
						if (parcelFileDescriptorOpen != null) {
							parcelFileDescriptorOpen.close();
						}
						throw th;
					}
					parcelFileDescriptorOpen.close();
					return sharedCounterHandle;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. from close()) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
