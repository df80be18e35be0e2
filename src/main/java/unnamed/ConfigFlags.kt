/*
 * Keeps one untyped value whose meaning is recorded by the byte tag: a path-entry or item list, a
 * crash log writer, a concurrent cache map, a main-thread handler, a service hub, a flag store, a
 * key config or a transition operation. Each concrete method casts value to the type it needs, so
 * it only works on an instance built with the matching value, and any other instance throws
 * ClassCastException. Subclasses supply the abstract write, resolve, cache and lifecycle members.
 * This class adds the shared logic on top: path search over source info trees, flag reads with
 * fallback, blocking key checks, synchronized crash-log writes and a create-once cache.
 */
package unnamed

import ads_mobile_sdk.CheckContext
import ads_mobile_sdk.ErrorReporting
import ads_mobile_sdk.FlagStore
import ads_mobile_sdk.KeyChecker
import ads_mobile_sdk.KeyConfig
import ads_mobile_sdk.ParamCheckTask
import ads_mobile_sdk.SdkComponent
import ads_mobile_sdk.SdkComponents
import ads_mobile_sdk.SdkLog

import android.content.Context
import android.os.Looper
import android.view.View

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

/**
 * Shared base whose [tag] selects which kind of object [value] holds and
 * therefore which members apply to an instance.
 */
abstract class ConfigFlags : Destroyable, ItemSource, HandlerOwner, ServiceScope {
    @JvmField
    val tag: Byte

    @JvmField
    var value: Any? = null

    /**
     * Tags 3, 5, 11 and 12 get a fresh value here: an empty list, a bare object, a crash log
     * writer bound to this instance, or a concurrent map. Any other tag leaves value null until
     * something assigns it.
     */
    constructor(tag: Byte) {
        this.tag = tag
        when (tag.toInt()) {
            3 -> value = ArrayList<Any?>()
            5 -> value = Any()
            11 -> value = CrashLogWriter(this)
            12 -> value = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Value and tag are taken as given, and nothing checks that they match.
     */
    constructor(value: Any?, tag: Byte) {
        this.tag = tag
        this.value = value
    }

    /**
     * Tag 14 instances wrap a service hub, which the worker, logger, clock, settings and context
     * accessors below read from.
     */
    constructor(hub: ServiceHub) {
        tag = 14
        Checks.notNull(hub)
        value = hub
    }

    /**
     * Tag 10 instances hold a handler bound to the main looper, and async is passed straight
     * through to it.
     */
    constructor(async: Boolean) {
        tag = 10
        value = MainHandler(Looper.getMainLooper(), async)
    }

    /**
     * destroy() goes through this cast, so a subclass that keeps something else in value must
     * override it.
     */
    open fun releasable(): Releasable = value as Releasable

    /** Applies every registered modifier to [jsContext], in map order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun configureJsContext(jsContext: JsContext) {
        // Modifiers run one after another in the map's own iteration order, and each is awaited
        // before the next starts.
        for (entry in (value as Map<Any?, Any?>).entries) {
            val key = entry.key as String
            val modifier = entry.value as JsContextModifier
            val sink = SdkLog.sink
            LogFormat.debug("Configuring JsContext with modifier [", key, "]", null)
            modifier.modify(jsContext)
        }
    }

    /** Reads the flag [key] through [reader]; falls back to [defaultValue] when missing or failing. */
    fun readFlag(key: String, defaultValue: Any?, reader: Mapper): Any? {
        val store = value as FlagStore
        val initialized = store.initialized.get()
        var result: Any? = null
        // An uninitialized store does not stop the read: the problem is logged, printed and
        // reported, and the lookup is still attempted.
        if (!initialized) {
            SdkLog.error("Flags have not been initialized!", null)
            val error: Throwable = IllegalStateException("Flags have not been initialized!")
            error.printStackTrace()
            ErrorReporting.reporter?.report("Flags have not been initialized!", error)
        }
        // Any throwable from the lookup or the reader is swallowed, including the
        // NullPointerException when source is null, so result stays null and the default is used.
        try {
            val flag = store.source!!.find(key)
            if (flag != null) {
                result = reader.invoke(flag)
            }
        } catch (e: Throwable) {
        }
        // A reader that returns null also yields the default, so null comes back only when
        // defaultValue is null.
        if (result == null) {
            return defaultValue
        }
        return result
    }

    @Throws(IOException::class)
    abstract fun writeBlockField(field: Int, block: ByteBlock)

    override fun destroy() {
        releasable().destroy()
    }

    /**
     * Only tag 2 gets custom text: a list holding a and b prints as "values=[a, b]", an empty list
     * prints as an empty string, and every other tag uses Object.toString.
     */
    final override fun toString(): String = when (tag.toInt()) {
        2 -> {
            val builder = StringBuilder()
            val list = value as List<*>
            if (list.isNotEmpty()) {
                builder.append("values=")
                builder.append(Arrays.toString(list.toTypedArray()))
            }
            builder.toString()
        }
        else -> super.toString()
    }

    fun checkKey(key: String): Boolean {
        // The checker is fetched from the SDK component on each call, and BlockingRunner blocks
        // the calling thread until the task's Boolean result is ready; verifyKey differs only in
        // the byte passed to KeyCheckTask.
        val checker = (SdkComponents.component() as SdkComponent).keyCheckerProvider.get() as KeyChecker
        val config = value as KeyConfig
        return BlockingRunner.run(CheckContext(), KeyCheckTask(config, checker, key, null, 3.toByte())) as Boolean
    }

    final override fun items(): List<*> = value as List<*>

    fun logToContext(context: Context, message: String, error: Throwable?, includeCause: Boolean): Boolean {
        val writer = value as CrashLogWriter
        // Holding the writer's lock makes the decoration toggle and the write atomic with respect
        // to logToApp and writeHeaderFile.
        synchronized(writer) {
            if (error != null) {
                // write the formatted throwable without the writer's decoration
                val saved = writer.decorate
                writer.decorate = false
                writer.writeToContext(context, writer.format(message, error, includeCause), 0L)
                writer.decorate = saved
                // With an error, the write's own result is ignored and true is returned; without
                // one, the write's result is returned.
                return true
            }
            return writer.writeToContext(context, message, 0L)
        }
    }

    @Throws(IOException::class)
    abstract fun writeLong(value: Long)

    /**
     * Compares the current state of the operation's view with its final state.
     * States: 0 = no view, 2 = visible, 3 = gone, 4 = invisible or fully transparent.
     */
    fun isVisibilityUnchanged(): Boolean {
        val operation = value as TransitionOperation
        val view: View? = operation.owner.view
        val state: Int
        if (view != null) {
            val alpha = view.alpha
            var current = 4
            // Alpha 0 with visibility 0 keeps state 4, so a fully transparent view counts as
            // invisible. Otherwise visibility 0 gives 2, visibility 4 keeps 4 and visibility 8
            // gives 3.
            if (alpha != 0.0f || view.visibility != 0) {
                val visibility = view.visibility
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            // Any other visibility value is reported as a failure, and false is
                            // returned in case fail returns.
                            ArgumentFailures.fail(TextJoin.join(visibility, "Unknown visibility "))
                            return false
                        }
                        current = 3
                    }
                } else {
                    current = 2
                }
            }
            state = current
        } else {
            state = 0
        }
        val finalState = operation.finalState
        // Two non-visible states count as unchanged: current 3 against final 4 gives true, while
        // current 2 against final 4 gives false.
        return state == finalState || state != 2 && finalState != 2
    }

    @Throws(IOException::class)
    abstract fun writeRecord(record: Record)

    @Throws(IOException::class)
    abstract fun writeByte(value: Byte)

    @Throws(IOException::class)
    abstract fun writeInt(value: Int)

    @Throws(IOException::class)
    abstract fun writeLongField(field: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeBoolField(field: Int, value: Boolean)

    abstract fun submit(task: PendingTask)

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    @Throws(IOException::class)
    abstract fun writeTag(field: Int, wireType: Int)

    final override fun handler(): MainHandler = value as MainHandler

    abstract fun stop()

    open fun checkWorkerThread() {
        val worker = (value as ServiceHub).worker
        // The worker is checked for initialization before the thread check runs on it; worker()
        // and logger() follow the same order.
        ServiceHub.ensureInitialized(worker)
        worker.verifyThread()
    }

    open fun onFailure(error: RuntimeException, task: PendingTask) {}

    final override fun context(): Context = (value as ServiceHub).appContext

    @Throws(IOException::class)
    abstract fun writeLeadingBytes(bytes: ByteArray, length: Int)

    final override fun logger(): EventLogger {
        val logger = (value as ServiceHub).logger
        ServiceHub.ensureInitialized(logger)
        return logger
    }

    /**
     * Keys are turned into SourceInfo through the subclass's resolve, SourceInfo passes through
     * unchanged, and any other child is reported and yields null.
     */
    fun toSourceInfo(child: Any?): SourceInfo? {
        if (child is SourceKey) {
            return resolve(child)
        }
        if (child is SourceInfo) {
            return child
        }
        ValueFailures.fail(child, "Unexpected child source info ")
        return null
    }

    /** Writes the writer's header for [app] into a new log file; null when nothing could be written. */
    fun writeHeaderFile(app: AppContext): File? {
        val writer = value as CrashLogWriter
        synchronized(writer) {
            // When no file can be created, the method falls through and returns null.
            val file = LogWriter.createFile(app, writer.directory)
            if (file != null) {
                val stream = try {
                    BufferedOutputStream(FileOutputStream(file), 2048)
                } catch (e: Throwable) {
                    return null
                }
                try {
                    // The header and then a separator of thirty '=' characters are encoded in the
                    // platform default charset. If either write fails, the stream is closed and
                    // null is returned.
                    stream.write(writer.header(app).toByteArray(Charset.defaultCharset()))
                    stream.write("==============================".toByteArray(Charset.defaultCharset()))
                } catch (e: Throwable) {
                    Streams.closeQuietly(stream)
                    return null
                }
                try {
                    // A flush failure is ignored, and the file is still returned after closing.
                    stream.flush()
                } catch (e: Throwable) {
                }
                Streams.closeQuietly(stream)
                return file
            }
        }
        return null
    }

    fun logToApp(app: AppContext, message: String, error: Throwable?, includeCause: Boolean): Boolean {
        val writer = value as CrashLogWriter
        synchronized(writer) {
            if (error != null) {
                // write the formatted throwable without the writer's decoration
                val saved = writer.decorate
                writer.decorate = false
                writer.writeToApp(app, writer.format(message, error, includeCause))
                writer.decorate = saved
                return true
            }
            return writer.writeToApp(app, message)
        }
    }

    @Throws(IOException::class)
    abstract fun writeFixedLongField(field: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeVarint(value: Int)

    @Throws(IOException::class)
    abstract fun writeIntField(field: Int, value: Int)

    abstract fun mapperFor(node: Node): Mapper

    @Throws(IOException::class)
    abstract fun writeBlock(block: ByteBlock)

    @Suppress("UNCHECKED_CAST")
    fun addPathEntry(index: Int, info: SourceInfo?, child: Any?) {
        // Entries are appended in call order. Because findPath appends only after a nested search
        // succeeds, the list runs from the deepest match up to the root.
        val entry = PathEntry(index, info, child)
        (value as ArrayList<Any?>).add(entry)
    }

    @Throws(IOException::class)
    abstract fun writeUIntField(field: Int, value: Int)

    final override fun isTrivial(): Boolean {
        val list = value as List<*>
        // For example, a list whose single item is blank counts as trivial, as does an empty list.
        return list.isEmpty() || list.size == 1 && (list[0] as ListItem).isBlank()
    }

    open fun isLoggable(level: Level): Boolean = true

    abstract fun resolve(key: SourceKey): SourceInfo

    fun addIfPlaceholder(index: Int, key: Any?, info: SourceInfo, extra: Any?) {
        // Only the placeholder singleton adds an entry; extra is unused, and the entry records no
        // child.
        if (!Compare.same(key, Placeholder.instance)) {
            return
        }
        addPathEntry(index, info, null)
    }

    abstract fun attach(node: Node)

    abstract fun detach(node: Node)

    /**
     * This default throws, so checkAllWritten only works on subclasses that override this method.
     */
    open fun spaceLeft(): Int {
        throw UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.")
    }

    abstract fun indexOf(key: SourceKey): Int

    @Throws(IOException::class)
    abstract fun writeString(value: String)

    /** Returns the cached value for [key], creating it on first use and marking pending entries. */
    fun getOrCreate(key: CacheKey, entries: EntryList): Any? {
        // The fast path returns an existing value without calling createValue.
        val map = value as ConcurrentHashMap<Any, Any>
        val existing = map[key]
        if (existing != null) {
            return existing
        }
        // Two threads can both create a value. putIfAbsent keeps only the first, and the losing
        // thread returns the winner's value and discards its own.
        val created = createValue()
        val previous = map.putIfAbsent(key, created)
        // Only the thread whose value was actually inserted marks the pending entries, so the
        // marking happens once per inserted key.
        if (previous == null) {
            val count = entries.count()
            for (i in 0 until count) {
                if (Markers.pending == entries.entryAt(i)) {
                    entries.mark(i)
                }
            }
            return created
        }
        return previous
    }

    final override fun clock(): Clock = (value as ServiceHub).clock

    final override fun settings(): Settings = (value as ServiceHub).settings

    /** Records the path from [info] down to the child matching [target]; true when one was found. */
    fun findPath(index: Int, info: SourceInfo, target: Any?): Boolean {
        val children = info.children()
        var found = false
        if (children == null) {
            // A leaf without a range matches any target and records the caller's index rather than
            // its own key.
            if (!info.hasRange()) {
                addPathEntry(index, info, null)
                return true
            }
            val start = info.start()
            val end = info.end()
            // A ranged leaf can only match an Int target; any other target falls through to return
            // false.
            if (target is Int) {
                val position = target.toInt()
                // The range is half-open, and an empty range matches its own start. With start 5
                // and end 8, positions 5, 6 and 7 match but 8 does not; with start and end both 5,
                // position 5 matches.
                if (start <= position && position < end || start == end && start == target.toInt()) {
                    found = true
                }
                if (found) {
                    addPathEntry(info.key(), info, null)
                }
                return found
            }
        } else {
            val size = children.size
            // The search is depth-first and the first matching child wins; each level on the
            // successful path adds its own entry after the child's.
            for (i in 0 until size) {
                val child = children[i]
                if (child is SourceKey) {
                    if (child == target) {
                        addPathEntry(info.key(), info, child)
                        return true
                    }
                } else {
                    if (child !is SourceInfo) {
                        ValueFailures.fail(child, "Unexpected child source info ")
                        // An unexpected child type is reported and stops the whole search with
                        // false.
                        return false
                    }
                    if (findPath(index, child, target)) {
                        addPathEntry(info.key(), info, child)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun checkAllWritten() {
        // Zero space left passes, a negative count means too much was written, and a positive
        // count means too little. For example, -3 fails with "Wrote more data", while 2 fails with
        // "Did not write".
        if (spaceLeft() <= 0) {
            if (spaceLeft() >= 0) {
                return
            }
            StateFailures.fail("Wrote more data than expected.")
            return
        }
        StateFailures.fail("Did not write as much data as expected.")
    }

    @Throws(IOException::class)
    abstract fun writeFixedInt(value: Int)

    abstract fun createValue(): Any

    @Throws(IOException::class)
    abstract fun writeFixedIntField(field: Int, value: Int)

    final override fun worker(): Worker {
        val worker = (value as ServiceHub).worker
        ServiceHub.ensureInitialized(worker)
        return worker
    }

    @Throws(IOException::class)
    abstract fun writeStringField(field: Int, value: String)

    fun checkKeyWith(key: String, options: CheckOptions, callback: CheckCallback): Boolean {
        val checker = (SdkComponents.component() as SdkComponent).keyCheckerProvider.get() as KeyChecker
        val config = value as KeyConfig
        val context = CheckContext()
        // This works like checkKey, but the task also receives the caller's options and callback.
        return BlockingRunner.run(context, ParamCheckTask(checker, key, config, options, callback, null)) as Boolean
    }

    @Throws(IOException::class)
    abstract fun writeFixedLong(value: Long)

    fun verifyKey(key: String): Boolean {
        val checker = (SdkComponents.component() as SdkComponent).keyCheckerProvider.get() as KeyChecker
        val config = value as KeyConfig
        return BlockingRunner.run(CheckContext(), KeyCheckTask(config, checker, key, null, 4.toByte())) as Boolean
    }

    abstract fun start()

    companion object {
        /** Stack trace text of [error], or "" when it is null or caused by an unknown host. */
        @JvmStatic
        fun stackTraceOf(error: Throwable?): String {
            if (error == null) {
                return ""
            }
            var cause: Throwable? = error
            // The whole cause chain is walked, and an UnknownHostException anywhere in it
            // suppresses the trace entirely.
            while (cause != null) {
                if (cause is UnknownHostException) {
                    return ""
                }
                cause = cause.cause
            }
            val writer = StringWriter()
            // printStackTrace writes the trace of error together with its causes into the string.
            error.printStackTrace(PrintWriter(writer))
            return writer.toString()
        }
    }
}
