package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several background jobs, chosen by kind.
public final class BackgroundTask2 implements Task {
    public final int kind;
    public final Object payload;

    public BackgroundTask2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cache checker (Dispatcher, joined to AppCacheCheckTask) runs its scan.
                ((AppCacheCheckTask) this.payload).scanPackages(null);
                return;
            case 1:
                // Wakes every thread waiting on the loader's lock; nothing else changes.
                synchronized (((PackageSizeLoader) this.payload).lock) {
                    ((PackageSizeLoader) this.payload).lock.notifyAll();
                }
                return;
            case 2:
                DialogBuilderHolder dialogBuilderHolder = (DialogBuilderHolder) this.payload;
                LargeCacheTracker largeCacheTracker = (LargeCacheTracker) dialogBuilderHolder.payload;
                largeCacheTracker.notifyLargeCache(
                        largeCacheTracker.freedBytes, largeCacheTracker.dataBytes, largeCacheTracker.appBytes,
                        largeCacheTracker.pendingBytes, largeCacheTracker.totalBytes, largeCacheTracker.cacheBytes);
                return;
            case 3:
                {
                    ManageAllAppsFrg frg = (ManageAllAppsFrg) this.payload;
                    String tag = ManageAllAppsFrg.TAG;
                    // kind 3: nothing constructs it (no new BackgroundTask2(3, ...)); ManageAllAppsFrg.processNextPending is held nowhere
                    // frg.processNextPending();
                    return;
                }
            case 4:
                {
                    // The listener receives true only when state equals 2 (read under the
                    // AdManager class lock) and enabled is set.
                    // kind 4: nothing constructs it (no new BackgroundTask2(4, ...)); DelayedTask has no kind-1 form
                    // FontRequestListener.schedule(100L, new DelayedTask(1), 4);
                    boolean z;
                    synchronized (AdManager.class) {
                        z = AdManager.state == 2;
                    }
                    AdManager.notifyListener((BoolStateListener) this.payload, z && AdManager.enabled);
                    return;
                }
            case 5:
                {
                    // Loads the JSON file (newer of its two copies) and hands the result to waiting threads.
                    FileLoadTask fileLoadTask = (FileLoadTask) this.payload;
                    // kind 5: nothing constructs it (no new BackgroundTask2(5, ...)); its body needs JsonFile, FileText, ThreadPool.INSTANCE and FileLoadTask members, held nowhere
                    // JsonFile jsonFile = fileLoadTask.jsonFile;
                    JSONObject jsonObject = null;
                    // if (jsonFile != null) {
                        // boolean readable;
                        // boolean exists;
                        // Existence is checked under the file's lock, and failure to check counts
                        // as absent, so nothing is read.
                        // synchronized (jsonFile) {
                            // File file = (File) fileLoadTask.jsonFile.baseFile;
                            // File primary = JsonFile.primaryFile(file);
                            // readable = true;
                            // exists = false;
                            // try {
                                // exists = primary.exists() ? true : JsonFile.secondaryFile(file).exists();
                            // } catch (Throwable e) {}
                        // }
                        // if (exists) {
                            // File file = (File) fileLoadTask.jsonFile.baseFile;
                            // File primary = JsonFile.primaryFile(file);
                            // If the primary is unreadable, the secondary decides only when the
                            // primary is missing. An existing but unreadable primary, or any
                            // exception, ends the load with an empty result.
                            // try {
                                // if (!primary.canRead()) {
                                    // if (!primary.exists()) {
                                        // readable = JsonFile.secondaryFile(file).canRead();
                                    // } else {
                                        // readable = false;
                                    // }
                                // }
                            // } catch (Throwable e) {
                                // readable = false;
                            // }
                            // if (readable) {
                                // ThreadPool threadPool = ThreadPool.INSTANCE;
                                // try {
                                    // A failure while waiting is only reported; loading continues
                                    // afterwards.
                                    // AdSizeFactory.runBlocking(new CoroutineLambdaWrapper(fileLoadTask, null, 29));
                                // } catch (Throwable th) {
                                    // BaseApplication app = BaseApplication.INSTANCE;
                                    // ContextUtils.reportError("WaitUntilAllJobsHandled: " + JsonFile.primaryFile((File) fileLoadTask.jsonFile.baseFile).getAbsolutePath(), th);
                                // }
                                // synchronized (fileLoadTask.jsonFile) {
                                    // File source = (File) fileLoadTask.jsonFile.baseFile;
                                    // File secondary = JsonFile.secondaryFile(source);
                                    // File current = JsonFile.primaryFile(source);
                                    // lastModified returns 0 for a missing file, so 0 here means
                                    // that copy does not exist.
                                    // long secondaryModified = secondary.lastModified();
                                    // long currentModified = current.lastModified();
                                    // String text;
                                    // if (secondaryModified != 0L || currentModified != 0L) {
                                        // A strictly newer primary wins and the older secondary is
                                        // deleted. With a tie or a newer secondary, the secondary
                                        // is read through readSecondary.
                                        // if (secondaryModified < currentModified) {
                                            // if (currentModified != 0L) {
                                                // if (secondaryModified != 0L) {
                                                    // secondary.delete();
                                                // }
                                                // StringBuilder builder = FileText.read(current);
                                                // if (builder != null) {
                                                    // text = builder.toString();
                                                // } else {
                                                    // text = null;
                                                // }
                                            // } else if (secondaryModified != 0L) {
                                                // text = JsonFile.readSecondary(secondary, current);
                                            // } else {
                                                // text = null;
                                            // }
                                        // } else if (secondaryModified != 0L) {
                                            // text = JsonFile.readSecondary(secondary, current);
                                        // } else {
                                            // StringBuilder builder;
                                            // if (currentModified != 0L && (builder = FileText.read(current)) != null) {
                                                // text = builder.toString();
                                            // } else {
                                                // text = null;
                                            // }
                                        // }
                                    // } else {
                                        // Neither copy exists; this falls through to an empty
                                        // object.
                                        // text = null;
                                    // }
                                    // try {
                                        // Null or empty text yields an empty object rather than a
                                        // parse error.
                                        // if (TextUtils.isEmpty(text)) {
                                            // jsonObject = new JSONObject();
                                        // } else {
                                            // jsonObject = new JSONObject(text);
                                        // }
                                    // } catch (Exception e) {
                                        // String message = "blJsonFile.Load [" + JsonFile.primaryFile((File) fileLoadTask.jsonFile.baseFile).getAbsolutePath() + "]";
                                        // A JSON parse error is reported wrapped, with the file
                                        // path in its message. Either way jsonObject stays null
                                        // and is replaced by an empty object below.
                                        // if (e instanceof JSONException) {
                                            // IllegalArgumentException wrapped = new IllegalArgumentException(e.getClass().getName() + ":"
                                                    // + message);
                                            // BaseApplication app = BaseApplication.INSTANCE;
                                            // ContextUtils.reportError(message, wrapped);
                                        // } else {
                                            // BaseApplication app = BaseApplication.INSTANCE;
                                            // ContextUtils.reportError(message, e);
                                        // }
                                    // }
                                // }
                            // }
                        // }
                    // }
                    // Waiters always receive a non-null object, even when nothing could be read.
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }
                    // FileLoadTask task;
                    // The result is published under resultLock before doneSignal is notified, so
                    // woken threads find it set.
                    // synchronized (((FileLoadTask) this.payload).resultLock) {
                        // task = (FileLoadTask) this.payload;
                        // task.result = jsonObject;
                    // }
                    // synchronized (task.doneSignal) {
                        // ((FileLoadTask) this.payload).doneSignal.notifyAll();
                    // }
                    return;
                }
            case 6:
                PreferenceWriter preferenceWriter = (PreferenceWriter) this.payload;
                // The writer of a prefs host (PreferenceWriter kind 4) keeps its host in lock, its
                // pending clear in dirty and its collected values in holder.
                try {
                    PrefsHost prefsHost = (PrefsHost) preferenceWriter.lock;
                    synchronized (prefsHost) {
                        ContentResolver contentResolver = ((PrefsHost) preferenceWriter.lock).context.getContentResolver();
                        // A pending clear is sent before the new values, so those values survive
                        // the clear.
                        if (preferenceWriter.dirty) {
                            contentResolver.delete(MultiProcessPreferencesManager.buildUri("j", ((PrefsHost) preferenceWriter.lock).name, "key", "cc"), null, null);
                            preferenceWriter.dirty = false;
                        }
                        // Values are cleared only after putValues returns. If it throws, the
                        // exception is swallowed and they stay pending for a later write.
                        if (((ContentValues) preferenceWriter.holder).size() > 0) {
                            MultiProcessPreferencesManager.putValues(contentResolver, MultiProcessPreferencesManager.buildUri("j", ((PrefsHost) preferenceWriter.lock).name, "key", "cs"), (ContentValues) preferenceWriter.holder);
                            ((ContentValues) preferenceWriter.holder).clear();
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 7:
                MultiPurposeHolder multiPurposeHolder = (MultiPurposeHolder) this.payload;
                try {
                    synchronized ((ProcessPrefsReader) multiPurposeHolder.primary) {
                        ContentResolver contentResolver2 = ((ProcessPrefsReader) multiPurposeHolder.primary).context.getContentResolver();
                        // Same pattern as case 6, without a clear step. Cached values are dropped
                        // only after a successful put.
                        if (((ContentValues) multiPurposeHolder.cache).size() > 0) {
                            MultiProcessPreferencesManager.putValues(contentResolver2, MultiProcessPreferencesManager.buildUri("x", ((ProcessPrefsReader) multiPurposeHolder.primary).prefName, "key", "cs"), (ContentValues) multiPurposeHolder.cache);
                            ((ContentValues) multiPurposeHolder.cache).clear();
                        }
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
            default:
                RunLogger runLogger = (RunLogger) this.payload;
                try {
                    Thread mmkvRunLogConsumer = new Thread(new DispatchTask(2, runLogger));
                    mmkvRunLogConsumer.setName("MmkvRunLogConsumer");
                    mmkvRunLogConsumer.start();
                    return;
                } catch (Throwable unused) {
                    // If the consumer thread cannot be started, the queue is set to null under the
                    // lock.
                    synchronized (runLogger.lock) {
                        runLogger.logQueue = null;
                    }
                    return;
                }
        }
    }
}
