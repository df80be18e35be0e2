/*
 * A coroutine block writing a prefs file's JSON text through AtomicFile, so the file changes only
 * once the whole write finishes.
 */
package unnamed;

import android.util.AtomicFile;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Writes a snapshot of a prefs file's JSON text to the file (a coroutine block on the io scope). */
public final class FlushJob implements Function2<Object, Object, Object> {
    public final String text;
    public final FileLoadTask task;

    public FlushJob(String text, FileLoadTask task, Object continuation) {
        this.text = text;
        this.task = task;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        AtomicFile file = new AtomicFile(task.file);
        // Locking on the File object keeps two FlushJobs of one FileLoadTask from interleaving
        // writes.
        synchronized (task.file) {
            FileOutputStream out = null;
            try {
                out = file.startWrite();
                out.write(text.getBytes(StandardCharsets.UTF_8));
                file.finishWrite(out);
            } catch (Exception e) {
                // failWrite drops the partial write and keeps the previous file; the exception is
                // swallowed.
                if (out != null) {
                    file.failWrite(out);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
