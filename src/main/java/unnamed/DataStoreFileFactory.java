/*
 * Supplies, by type, either a new FileStore for the holder's file or the handle of the holder's
 * lazily created store. Type 0 resolves the file to its canonical path and registers that path in
 * a shared set under a lock, so a second store for the same path fails with IllegalStateException.
 * Any other type reads storeLazy.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreFileFactory implements ClickHandler {
	public final byte type;

	public DataStoreFileFactory(DataStoreHolder owner, byte type) {
		this.type = type;
		this.owner = owner;
	}

	public final DataStoreHolder owner;

	private final FileStore invoke$lambda$0() throws IOException {
		DataStoreHolder delegatingRouter = owner;
		{

			FileStoreFactory factory = delegatingRouter.factory;
			File file$iv = (File) factory.fileProducer.invoke();
			// Canonical paths make two spellings of one file, such as a relative path and an
			// absolute path, collide in the set.
			File storageDir = file$iv.getCanonicalFile();
			synchronized (FileStoreFactory.activeFilesLock) {
				String absolutePath = storageDir.getAbsolutePath();
				Set set = FileStoreFactory.activeFiles;
				if (set.contains(absolutePath)) {
					throw new IllegalStateException(
							"There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString());
				}
				set.add(absolutePath);
			}
			return new FileStore(storageDir, factory.codec, (StoreCoordinator) factory.coordinatorProducer.invoke(storageDir), new DbWaitBlock(storageDir, (byte) 28));
		}

	}

	@Override
	public final Object invoke() {

		Object obj = null;
		byte type$iv = type;
		switch (type$iv) {
		case 0:
			try {
				obj = invoke$lambda$0();
			} catch (IOException e) {
				// The IOException escapes unwrapped, even though invoke declares no checked
				// exception.
				throw sneakyThrow(e);
			}
			break;

		default:
			obj = ((FileStore) this.owner.storeLazy.getValue()).handle;
			break;
		}

		return obj;
	}

	// Rethrows the checked exception unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
