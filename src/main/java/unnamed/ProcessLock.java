/*
 * Serializes work on a named resource across threads in this process through one ReentrantLock per
 * name. When requested, it also serializes work across processes through an exclusive lock on a
 * ".lck" file in the given directory. The constructor resolves the per-name mutex once. Calls to
 * acquire() and release() must be paired on the same thread, because release() unlocks that mutex.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ProcessLock {
    /**
     * Guarded by synchronizing on the map itself; nothing here removes entries, so every instance
     * created with the same fileName shares one mutex.
     */
    public static final HashMap<String, Lock> LOCKS = new HashMap<String, Lock>();

    public final File lockFile;
    public final boolean locking;
    public final Lock mutex;

    public FileChannel channel;

    public ProcessLock(String fileName, File lockDir, boolean locking) {
        this.locking = locking;
        // With a null directory lockFile stays null. A file-locking acquire then throws
        // internally, is caught, and returns holding only the mutex.
        lockFile = (lockDir == null) ? null : new File(lockDir, fileName + ".lck");
        synchronized (LOCKS) {
            Lock lock = LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(fileName, lock);
            }
            mutex = lock;
        }
    }

    /**
     * Acquires the lock by first acquiring the thread mutex, then, when requested, acquiring the lock file.
     */
    public final void acquire(boolean shared) {
        mutex.lock();
        if (shared) {
            try {
                if (lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File lockDir = lockFile.getParentFile();
                if (lockDir != null) {
                    //noinspection ResultOfMethodCallIgnored
                    lockDir.mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(lockFile);
                channel = fileOutputStream.getChannel();
                // The no-argument lock() takes an exclusive lock and blocks until no other process
                // holds it.
                channel.lock();
            } catch (IOException ex) {
                // On failure the mutex is still held, so the caller must still call release().
                if (channel != null) {
                    AppHelpers.closeQuietly(channel);
                }
                channel = null;
            }
        }
    }

    /**
     * Release the lock by releasing the lock file if acquired, then releasing the thread mutex.
     */
    public final void release() {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ex) {
            // ignore close error
        }
        // ReentrantLock.unlock throws IllegalMonitorStateException if the calling thread does not
        // hold the mutex.
        mutex.unlock();
    }
}
