/*
 * Keeps a persistent run log in an MMKV store. appendLog stamps each line with the current date
 * and an optional start time, then puts it on a queue; the first time, it also schedules a delayed
 * background task holding this logger. readLog returns stored values in key order, and trimEntries
 * drops the lowest keys once the count passes a threshold. The store and queue are created lazily
 * under lock through double-checked volatile fields, while line formatting shares lineBuilder
 * under the object monitor. newUniqueKey encodes the wall-clock millisecond and a microsecond
 * offset into 17 characters, the only key length listKeys accepts.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

public final class RunLogger {
    /**
     * Shared by every instance as key scratch space; newUniqueKey locks on the builder itself
     * because that method holds no other lock.
     */
    public static final StringBuilder idBuilder = new StringBuilder();
    public static final String clearAllAction = RunLogger.class.getName() + ".ClearAll";
    public final FlushTask flushTask;
    public String fileName = "_run.log";
    public String legacyFileName = "";
    public String textFileName = "_run.log.txt";
    /**
     * When set, appendLog and logAsync report success without queuing anything.
     */
    public boolean closed;
    /**
     * Scratch buffer reused by appendLog and formatEntry; both are synchronized on this, so their
     * contents never interleave.
     */
    public final StringBuilder lineBuilder = new StringBuilder(256);
    /**
     * Zone the date formats were built for; appendLog rebuilds them when the default zone differs.
     */
    public TimeZone timeZone;
    public SimpleDateFormat fullDateFormat;
    public SimpleDateFormat shortDateFormat;
    public SimpleDateFormat dayDateFormat;
    public SimpleDateFormat timeFormat;
    /**
     * Created on first use by appendLog to compare the year and day of the current time with those
     * of the start time.
     */
    public Calendar currentCalendar;
    public Calendar recordCalendar;
    public boolean shortYear = true;
    /**
     * Opened once by ensureStore under lock; null until then, or when the log directory is not
     * writable.
     */
    public volatile LogStore store;
    public volatile LinkedBlockingQueue logQueue;
    /**
     * Guards creation of store and logQueue and the trimming pass, separately from the monitor of
     * this that the synchronized methods use.
     */
    public final Object lock = new Object();
    /**
     * Millisecond of the last key and the nanoTime first seen within it; newUniqueKey measures its
     * microsecond offset from this base.
     */
    public long lastMillis = 0;
    public long lastNanos = 0;
    /**
     * Entry count that trimEntries cuts back towards.
     */
    public int maxEntries = 200;

    public RunLogger(AppLogger logger) {
        // The constructor turns the names into "@@_run.log" for the legacy store that
        // clearLegacyStore removes and "^_run.log" for the current one.
        this.legacyFileName = "@@".concat("_run.log");
        this.fileName = "^".concat(this.fileName);
        this.flushTask = new FlushTask(this);
    }

    /**
     * Returns the store's keys sorted, keeping only 17-character ones and at most limit of them,
     * or null when the store is empty or allKeys fails. With 5 valid keys and limit 3, the 3
     * smallest come back.
     */
    public static String[] listKeys(LogStore logStore, int limit) {
        String[] keys;
        try {
            keys = logStore.mmkv.allKeys();
            if (keys == null || keys.length == 0) {
                keys = null;
            }
        } catch (Throwable e) {
            logStore.reportError("GetKeys()", e);
            keys = null;
        }
        if (keys == null) {
            return null;
        }
        if (limit > keys.length) {
            limit = keys.length;
        }
        Arrays.sort(keys);
        // 只保留长度为17的日志键，最多取limit条
        ArrayList<String> list = new ArrayList<>();
        int count = 0;
        for (String key : keys) {
            if (key.length() == 17) {
                list.add(key);
                if (++count >= limit) {
                    break;
                }
            }
        }
        // When no key was filtered out and the limit cut nothing, the sorted array itself is
        // returned.
        if (list.size() != keys.length) {
            return list.toArray(new String[0]);
        }
        return keys;
    }

    /**
     * Queues the line through appendLog with no start time. When that succeeds and the store is
     * already open, it asks MMKV to flush its mapped file asynchronously; a closed logger returns
     * true at once.
     */
    public final synchronized boolean logAsync(BaseApplication app, final String str) {
        boolean appended;
        synchronized (this) {
            if (this.closed) {
                appended = true;
            } else {
                appended = appendLog(app, str, 0L);
            }
        }
        if (!this.closed && appended && this.store != null) {
            synchronized (this.lock) {
                LogStore logStore = this.store;
                if (logStore != null) {
                    try {
                        logStore.mmkv.async();
                    } catch (Throwable e) {
                        logStore.reportError("Async()", e);
                    }
                }
            }
        }
        return appended;
    }

    /**
     * Builds "<date> <str>" with fullDateFormat. For a nonzero startTime it appends "-" plus that
     * time, with precision chosen against now: H:mm:ss on the same day, M/d H:mm:ss in the same
     * year, yy/M/d H:mm:ss otherwise, so a start earlier today gives e.g. "-9:05:03". The line is
     * only queued, and a null context drops it and returns false.
     */
    public final synchronized boolean appendLog(Context context, String str, long startTime) {
        boolean appended;
        if (this.closed) {
            return true;
        }
        // 时区变化时重新创建日期格式
        if (this.timeZone == null || !TimeZone.getDefault().equals(this.timeZone)) {
            refreshFormats();
        }
        // 当前时间
        final long time = System.currentTimeMillis();
        // 当前日期
        final String fullDateStr = this.fullDateFormat.format(time);
        String timeStr = null;
        if (startTime != 0L) {
            if (this.currentCalendar == null) {
                this.currentCalendar = Calendar.getInstance();
            }
            if (this.recordCalendar == null) {
                this.recordCalendar = Calendar.getInstance();
            }
            this.currentCalendar.setTimeInMillis(time);
            this.recordCalendar.setTimeInMillis(startTime);
            // Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR.
            if (this.currentCalendar.get(1) != this.recordCalendar.get(1)) {
                timeStr = this.shortDateFormat.format(startTime);
            } else if (this.currentCalendar.get(6) != this.recordCalendar.get(6)) {
                timeStr = this.dayDateFormat.format(startTime);
            } else {
                timeStr = this.timeFormat.format(startTime);
            }
        }
        this.lineBuilder.setLength(0);
        this.lineBuilder.append(fullDateStr).append(" ").append(str);
        if (timeStr != null) {
            this.lineBuilder.append("-").append(timeStr);
        }
        final String line = this.lineBuilder.toString();

        synchronized (this) {
            if (context == null) {
                appended = false;
            } else {
                enqueue(line);
                appended = true;
            }

        }
        return appended;
    }
    /**
     * Appends every stored value to stringSink.owner in key order, each followed by a newline, so
     * an empty value leaves a blank line. Returns false when the log file is absent or the store
     * cannot be opened.
     */
    public final synchronized boolean readLog(Context context, StringSink stringSink) {
        boolean z;
        File logFile;
        synchronized (this){
            logFile = getLogFile(context, fileName);
                z = logFile == null ? false : LogStore.exists(context, logFile.getName(), logFile.getParent());
        }

        if (!z) {
            return false;
        }
        // 获取MMKV实例，只在第一次执行时进行同步
        ensureStore(context);
        LogStore mmkv = this.store;
        if (mmkv == null) {
            return false;
        }
        // Integer.MAX_VALUE lifts the count limit, so every 17-character key is read.
        String[] listKeys = listKeys(mmkv, Integer.MAX_VALUE);
        if(listKeys != null){
            for (String str : listKeys) {
                String str2 = mmkv.getString(str, null);
                if (str2 != null) {
                    // stringSink.owner must be a StringBuilder; getLog passes one.
                    StringBuilder sb2 = (StringBuilder) stringSink.owner;
                    if (!str2.isEmpty()) {
                        sb2.append(str2);
                    }
                    sb2.append('\n');
                }
            }
        }

        return true;

    }
    /**
     * Returns the whole log as one string, or an empty string when readLog finds nothing to read.
     */
    public final synchronized String getLog(Context context) {
        StringBuilder string = new StringBuilder();
        if (!readLog(context, new StringSink(26, string))) {
            return "";
        }
        return string.toString();
    }

    /**
     * Trims only once count reaches maxEntries plus a margin of max(20, maxEntries/10), then
     * removes the excess plus the margin so the next trim waits a while. With maxEntries 200 the
     * margin is 20: 219 entries stay untouched, while 220 lose their 40 smallest keys, leaving
     * 180.
     */
    public final void trimEntries() {
        synchronized (this.lock) {
            LogStore logStore = this.store;
            if (logStore == null) {
                return;
            }
            int count;
            try {
                count = (int) logStore.mmkv.count();
            } catch (Throwable e) {
                logStore.reportError("Count()", e);
                // A failed count reads as zero, which skips trimming.
                count = 0;
            }

            // 略多于maxEntries时，淘汰旧日志，这样减少删除调用次数
            int afterCount = 0;
            int iMax = Math.max(20, this.maxEntries / 10);
            if (count >= this.maxEntries + iMax && (afterCount = count - this.maxEntries) > 0) {
                // 多截取大约一成的记录，减少读取和删除频次
                if (afterCount + iMax < count) {
                    // Reached only when the margin is smaller than maxEntries, since afterCount +
                    // iMax < count reduces to iMax < maxEntries.
                    afterCount = iMax + afterCount;
                }
            }
            if (afterCount > 0) {
                String[] listKeys = listKeys(logStore, afterCount);
                if(listKeys != null){
                    String[] strArrRemove = Arrays.copyOfRange(listKeys, 0, afterCount);
                    try {
                        logStore.mmkv.removeValuesForKeys(strArrRemove);
                    } catch (Throwable e) {
                        logStore.reportError("Remove(String[])", e);
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the formats for the current default zone with Locale.US so digits and layout do not
     * depend on the device locale. Existing calendars are recreated so they also pick up the new
     * default zone.
     */
    public final synchronized void refreshFormats() {
        this.timeZone = TimeZone.getDefault();
        if (this.shortYear) {
            this.fullDateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.US);
        } else {
            this.fullDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.US);
        }
        this.shortDateFormat = new SimpleDateFormat("yy/M/d H:mm:ss", Locale.US);
        this.dayDateFormat = new SimpleDateFormat("M/d H:mm:ss", Locale.US);
        this.timeFormat = new SimpleDateFormat("H:mm:ss", Locale.US);

        if (this.currentCalendar != null) {
            this.currentCalendar = Calendar.getInstance();
        }
        if (this.recordCalendar != null) {
            this.recordCalendar = Calendar.getInstance();
        }
    }

    /**
     * Double-checked creation on the volatile store: the first caller under lock opens the MMKV
     * file in the log directory, then removes the legacy store. If opening gives null, a later
     * call tries again.
     */
    public final void ensureStore(Context context) {
        if (this.store == null) {
            synchronized (this.lock) {
                if (this.store == null) {
                    File logFile = getLogFile(context, this.fileName);

                    this.store = logFile == null ? null : MmkvManager.openKV(2, logFile.getName(), logFile.getParent());

                    clearLegacyStore(context);
                }
            }
        }
    }

    /**
     * Builds a message from str and error in the shared lineBuilder. A LogWarning adds only "
     * *WARN*"; anything else adds its toString, its InvocationTargetException target, an optional
     * stack trace and its cause, each section set off by "\n---\n".
     */
    public final synchronized String formatEntry(String str, Throwable error, boolean withStack) {
        StringBuilder builder = this.lineBuilder;
        builder.setLength(0);
        builder.append(str);
        if (error instanceof LogWarning) {
            builder.append(" *WARN*");
       } else {

            builder.append(", e=" + error);
            if (error instanceof InvocationTargetException) {
                Throwable target = ((InvocationTargetException) error).getTargetException();
                if (target != null) {
                    builder.append("\n---\n");
                    builder.append("target e=" + target);
                    // After unwrapping, the stack trace and cause come from the target rather than
                    // the wrapper.
                    error = target;
                }
            }
            if (withStack) {
                builder.append("\n---\n");
                builder.append(AppLogger.stackTraceOf(error));
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                builder.append("\n---\n");
                builder.append("cause e=");
                if (withStack) {
                    builder.append(AppLogger.stackTraceOf(cause));
                } else {
                    builder.append(cause);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Resolves a file in the app-private "log" directory from Context.getDir, returning null when
     * the directory is missing or not writable.
     */
    public final synchronized File getLogFile(Context context, String str) {
        File dir = context.getDir("log", Context.MODE_PRIVATE);
        if (dir == null) {
            return null;
        }
        if (!dir.canWrite()) {
            dir.getAbsolutePath();
            return null;
        }
        return new File(dir, str);
    }

    /**
     * Builds a 17-character key. Eleven characters carry the 64 bits of the current millisecond (4
     * bits, then ten groups of 6, most significant first), and six carry a 32-bit microsecond
     * offset (2 bits, then five groups of 6). When the key already exists, the offset is bumped
     * and the key rebuilt.
     */
    public final String newUniqueKey(LogStore mmkv) {
        String key;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jNanoTime = System.nanoTime();
        // 毫秒级时间变了，跟着刷新下纳秒基准值，以便新时间到来时从0开始
        if (jCurrentTimeMillis != this.lastMillis) {
            this.lastMillis = jCurrentTimeMillis;
            this.lastNanos = jNanoTime;
        }
        // A call 2500 ns after the first one in the same millisecond gets offset 2.
        long micros = (jNanoTime - this.lastNanos) / 1000;
        // 毫秒时间戳和微秒偏移编码成17个字符的键，键已存在时递增偏移重试
        while (true) {
            StringBuilder sb = idBuilder;
            synchronized (sb) {
                sb.setLength(0);
                // 将符号位翻转，使编码后的键可以按字符排序
                long flipped = jCurrentTimeMillis ^ Long.MIN_VALUE;
                char[] timeChars = {
                        KeyEncoding.digitChar((int) (flipped >>> 60 & 15L)),
                        KeyEncoding.digitChar((int) (flipped >>> 54 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 48 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 42 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 36 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 30 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 24 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 18 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 12 & 63L)),
                        KeyEncoding.digitChar((int) (flipped >>> 6 & 63L)),
                        KeyEncoding.digitChar((int) (flipped & 63L))};
                sb.append(new String(timeChars));

                // The offset's sign bit is flipped the same way as the millisecond's.
                int offset = (int) micros ^ Integer.MIN_VALUE;
                char[] offsetChars = {
                        KeyEncoding.digitChar(offset >>> 30 & 3),
                        KeyEncoding.digitChar(offset >>> 24 & 63),
                        KeyEncoding.digitChar(offset >>> 18 & 63),
                        KeyEncoding.digitChar(offset >>> 12 & 63),
                        KeyEncoding.digitChar(offset >>> 6 & 63),
                        KeyEncoding.digitChar(offset & 63)};
                sb.append(new String(offsetChars));
                key = sb.toString();
            }
            boolean contains;
            try {
                contains = mmkv.mmkv.contains(key);
            } catch (Throwable e) {
                mmkv.reportError("ContainsKey()", e);
                // A failed lookup is treated as a free key, which ends the loop.
                contains = false;
            }
            if(!contains){

                return key;

            }

            micros++;
        }
    }

    public final void clearLegacyStore(Context context) {
        if (!this.legacyFileName.isEmpty()) {
            try {
                File logFile = getLogFile(context, this.legacyFileName);
                if (logFile == null) {
                    return;
                }
                if (!LogStore.exists(context, logFile.getName(), logFile.getParent())) {
                    return;
                }
                File logFile2 = getLogFile(context, this.legacyFileName);
                LogStore mmkv = logFile2 == null ? null : MmkvManager.openKV(2, logFile2.getName(), logFile2.getParent());
                if(mmkv != null){
                    try {
                        MMKV.removeStorage(mmkv.mmkv.mmapID(), mmkv.rootDir);
                    } catch (Throwable e) {
                        mmkv.reportError("Clear()", e);
                    }
                    logFile.delete();
                }


            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Creates the queue once under lock and schedules a background task holding this logger. The
     * delay is 0 ms when MmkvManager.soLoaded is set, otherwise 3000 ms or 6000 ms depending on
     * RuntimeConfig's extendedDelay. Lines then wait in the unbounded queue, and any failure to
     * add one is ignored.
     */
    public final void enqueue(String line) {
        if (this.logQueue == null) {
            synchronized (this.lock) {
                if (this.logQueue == null) {
                    this.logQueue = new LinkedBlockingQueue();
                    boolean loadedUnlocked = MmkvManager.soLoaded;
                    boolean loaded;
                    synchronized (MmkvManager.class) {
                        loaded = MmkvManager.soLoaded;
                    }
                    long jS;

                    if (loaded) {
                        jS = 0L;
                    } else {
                        BaseApplication app = BaseApplication.instance;
                        jS = RuntimeConfig.get().extendedDelay ? 6000L : 3000L;
                    }
                    // 延迟启动后台写入任务
                    AdSizeFactory.launch(AppDispatchers.scope, AppDispatchers.dispatcher, 0, new DelayedTaskBlock(jS, new BackgroundTask2(8, this), null, 2), 2);

                }
            }
        }
        try {
            LinkedBlockingQueue linkedBlockingQueue = this.logQueue;
            if (linkedBlockingQueue != null) {
                linkedBlockingQueue.add(line);
            }
        } catch (Exception ignored) {
        }
    }
}
