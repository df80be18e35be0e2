/*
 * Implements a set of small interfaces in one class, with the constructor byte variant choosing
 * between code paths in computeScaleFactor and copyRange. Alongside several stubs it holds
 * standalone helpers: a whole-file lock taken with doubling back-off, scheduler settings built per
 * delivery priority, an executor shutdown that keeps the interrupt flag, a once-per-interval
 * enqueue of hourly history update work, layout loading with defaults on read failure, registrar
 * components rewrapped with named factories, and run-all-then-rethrow task execution. Activity
 * messages lead to the companion's reflective finishActivity. No mutable field is shared between
 * methods; each works on its arguments and the variant.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.IBinder
import android.os.Message
import android.util.DisplayMetrics
import android.view.View
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker
import com.google.firebase.components.ComponentRegistrar
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bundles several small strategies; [variant] selects the behaviour where they differ.
 */
open class HistoryUpdateScheduler(@JvmField val variant: Byte) : ConfigProvider, EmptyState, DeltaHandler,
    ActivityKiller, DigestFactory, HitTestPolicy, ScaleStrategy, NodeFilter, ByteCopier {

    /**
     * Fixes the variant at 14, which is neither 4 nor 7, so copyRange and computeScaleFactor take
     * their default branches.
     */
    constructor(fragment: androidx.fragment.app.bap) : this(14.toByte())

    /**
     * Fixes the variant at 23, which also selects the default branches of copyRange and
     * computeScaleFactor.
     */
    constructor(owner: SessionOwner, host: SessionHost) : this(23.toByte())

    /**
     * Takes an exclusive lock over the whole file, retrying only when the IOException message
     * reports a deadlock; any other IOException propagates at once. Waits double from 10 ms up to
     * 40960 ms, 13 waits and about 82 s in total. The next value, 81920, exceeds the 60000 cap,
     * ending the loop before one last uncaught attempt.
     */
    @Throws(IOException::class)
    suspend fun lockWithRetry(fos: FileOutputStream): FileLock {
        var sleepMillis = 10L // delay before next retry
        val maxSleepMillis = 60_000L
        while (sleepMillis <= maxSleepMillis) {
            try {
                return fos.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val msg = e.message
                if (msg != null && msg.contains("Resource deadlock would occur")) {
                    // deadlock reported by the lock call: wait and try again
                } else {
                    throw e
                }
            }
            // Reached only after a deadlock-reported failure, since success returns and other
            // errors rethrow; delay suspends the coroutine instead of blocking the thread.
            delay(sleepMillis)
            sleepMillis = sleepMillis shl 1 // delay before next retry
        }

        //last chance
        return fos.channel.lock(0L, Long.MAX_VALUE, false)
    }

    /**
     * Builds SchedulerSettings from three priority configs: DEFAULT with 30000 ms, HIGHEST with
     * 1000 ms, and VERY_LOW with 86400000 ms plus the DEVICE_IDLE flag, all sharing 86400000 ms as
     * their second value. Null is returned after Failures.fail when the map does not cover every
     * priority.
     */
    override fun get(): Any? {
        val clock = TimeSource(2.toByte())
        val configs = HashMap<DeliveryPriority, ScheduleConfig>()
        val flags: Set<ScheduleFlag>? = Collections.emptySet()
        if (flags != null) {
            configs[DeliveryPriority.DEFAULT] = ScheduleConfig(30000L, 86400000L, flags)
            if (flags != null) {
                configs[DeliveryPriority.HIGHEST] = ScheduleConfig(1000L, 86400000L, flags)
                if (flags != null) {
                    val idleFlags: Set<ScheduleFlag>? =
                        Collections.unmodifiableSet(HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)))
                    if (idleFlags != null) {
                        configs[DeliveryPriority.VERY_LOW] = ScheduleConfig(86400000L, 86400000L, idleFlags)
                        // Comparing the key count with values() catches a priority added to the
                        // enum without a config here; three entries pass only while the enum has
                        // at most three values.
                        if (configs.keys.size >= DeliveryPriority.values().size) {
                            return SchedulerSettings(clock, configs)
                        }
                        Failures.fail("Not all priorities have been configured")
                        return null
                    }
                    Checks.nullValue("Null flags")
                    return null
                }
                Checks.nullValue("Null flags")
                return null
            }
            Checks.nullValue("Null flags")
            return null
        }
        Checks.nullValue("Null flags")
        return null
    }

    override fun isEmpty(): Boolean = true

    /**
     * Runs the runnable on the calling thread. A throwable is reported through ErrorReporting and
     * replaced by a NullPointerException. Either way, the finally block then shuts down
     * BackgroundExecutor.DEFAULT, unless it is AutoCloseable or the common ForkJoinPool.
     */
    fun runReporting(runnable: Runnable, name: String) {
        val executor = BackgroundExecutor.DEFAULT
        val unit = TimeUnit.DAYS
        val reporter = Reporters.DEFAULT
        var interrupted = false
        try {
            runnable.run()
        } catch (e: Throwable) {
            name.plus(".exception")
            ErrorReporting.report(reporter, e)
            throw NullPointerException()
        } finally {
            // shuts the executor down and waits for it, keeping the thread's interrupt state
            val target: Any = executor
            if (target !is AutoCloseable) {
                if (target is ExecutorService) {
                    if (target !== ForkJoinPool.commonPool()) {
                        var terminated = target.isTerminated
                        if (!terminated) {
                            target.shutdown()
                            // Waits in one-day slices until terminated. The first interrupt
                            // escalates to shutdownNow and later ones are absorbed, and the flag
                            // is restored after the loop so the caller still sees the
                            // interruption.
                            while (!terminated) {
                                try {
                                    terminated = target.awaitTermination(1L, unit)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        target.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else {
                    // A target that is neither AutoCloseable nor an ExecutorService goes to
                    // Failures.unsupported.
                    Failures.unsupported()
                }
            }
        }
    }

    override fun isDeltaAccepted(delta: Float): Boolean = false

    override fun onResumeMessage(msg: Message) {}

    override fun applyDelta(delta: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * With no provider, MessageDigest takes the most preferred registered provider that supports
     * the algorithm; otherwise only the given provider is asked. Either path throws
     * NoSuchAlgorithmException when the algorithm is unavailable.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    /**
     * Reads the widget's stored snapshot, falling back to the default snapshot on corruption or
     * I/O failure, so a registry is always built. It receives a layout-to-index map, the
     * snapshot's next index and the set of indices in use.
     */
    suspend fun loadLayouts(context: Context, widgetId: Int): LayoutRegistry {
        val snapshot = try {
            LayoutStore.shared.read(context, StoreDefinition.LAYOUT, StoreKeys.forWidget(widgetId)) as LayoutSnapshot
        } catch (e: StoreCorruptionException) {
            LayoutSnapshot.getDefaultInstance()
        } catch (e: IOException) {
            LayoutSnapshot.getDefaultInstance()
        }
        // associate keeps the last index when two entries share a layout, so the used-index set
        // can hold fewer values than there are entries.
        val layouts = snapshot.entries().associate { it.layout() to it.index() }.toMutableMap()
        return LayoutRegistry(context, layouts, snapshot.nextIndex(), widgetId, layouts.values.toMutableSet())
    }

    /**
     * Gets the activity token from msg.obj through its getActivityToken method. Any throwable
     * there, including one raised by finishActivity itself, falls back to reading the
     * mActivityToken field after HiddenApi.exempt. Failures in the fallback are swallowed, so the
     * message is then ignored.
     */
    override fun onActivityMessage(msg: Message) {
        try {
            val obj = msg.obj
            finishActivity(obj.javaClass.getDeclaredMethod("getActivityToken").invoke(obj) as IBinder?)
        } catch (e: Throwable) {
            try {
                if (HiddenApi.isSupported()) {
                    val obj = msg.obj
                    val clsActivityThread = obj.javaClass
                    HiddenApi.exempt()
                    finishActivity(clsActivityThread.getDeclaredField("mActivityToken").get(obj) as IBinder?)
                }
            } catch (e2: Throwable) {
            }
        }
    }

    override fun interceptsChildEvents(results: HitResults, node: TreeNode): Boolean = false

    /**
     * Each Long packs two floats as raw bits, x in the high 32 bits and y in the low 32. Variant 7
     * returns the larger of the two dst/src ratios in both halves: a 100x50 source into 200x200
     * gives max(2, 4) = 4 for each axis.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        when (variant.toInt()) {
            7 -> {
                val scale = Math.max(
                    Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
                    Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt())
                )
                // The same float bits fill both halves, so the scale is uniform.
                return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
            }
            else -> {
                val packed: Long
                // Other variants never scale up: a source that fits on both axes gets the unit
                // factor, and only otherwise does ScaleMath.fitScale pick one factor for both
                // halves.
                if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
                    Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
                ) {
                    // both factors packed as 1.0f
                    packed = 4575657222473777152L
                } else {
                    val scale = ScaleMath.fitScale(srcSize, dstSize)
                    packed = (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
                }
                return packed
            }
        }
    }

    override fun scale(): Float = 1.0f

    /**
     * Returns false without enqueuing when the enqueued HistoryUpdateWorker work has a :ind: tag
     * whose JSON holds itv equal to 3600000 ms. Otherwise it enqueues a one-hour periodic
     * SizeHistoryUpdateWorker and returns true. A missing or unparsable tag yields an empty object
     * whose itv reads as 0, which leads to rescheduling.
     */
    suspend fun historyUpdateScheduler(context: Context2): Boolean {
        val workManager = WorkManagerHelper.getWorkManager(context)
        val workInfo = WorkManagerHelper.TERTIARY.getEnqueuedWorkInfo(workManager, "HistoryUpdateWorker")
        if (workInfo != null) {
            val json = try {
                val prevTagInd = workInfo.tags.find { it.startsWith(":ind:") }
                if (prevTagInd != null) {
                    JSONObject(prevTagInd.substring(":ind:".length))
                } else {
                    JSONObject()
                }
            } catch (e: Throwable) {
                JSONObject()
            }
            if (json.optLong("itv", 0L) == 1000L * 60 * 60) {
                // already scheduled with the 1h interval
                if (Logging.isDebug()) {
                    if (Tracing.isEnabled()) {
                        // Only when debug logging and tracing are both on is a NoticeTask launched
                        // before returning.
                        AppScope.shared.launch(AppDispatchers.background, block = NoticeTask(0L, null, context))
                    }
                }
                return false
            }
        }
        d(context, "HistoryUpdateWorker scheduled(1h)")

        val pairs = arrayOf("itv" to 1000L * 60 * 60)
        val dataBuilder = DataBuilder(14.toByte())
        val pair = pairs[0]
        dataBuilder.put(pair.second, pair.first)
        val data = dataBuilder.build()
        val constraints = WorkConstraints(
            NetworkSpec(null), 1, false, false, false, false, -1L, -1L, LinkedHashSet<Any>().toSet()
        )

        // The fixed HistoryUpdateWorker tag is the one the lookup above searches for; a second tag
        // is derived from the input data.
        val schedulableWorkrequest = PeriodicRequestBuilder(SizeHistoryUpdateWorker::class.java, 1000L * 60 * 60)
            .addTag("HistoryUpdateWorker")
            .addTag(DataTags.tagFor(data))
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        // runCatching logs any failure of the launch or the enqueue, so the method still returns
        // true when enqueuing failed.
        kotlin.runCatching {
            try {
                AppScope.shared.launch(
                    AppDispatchers.background,
                    block = WorkerTask("HistoryUpdateWorker", null, 3.toByte())
                )
            } catch (e: IOException) {
            }
            // The enqueue runs as a traced operation on the work manager's serial executor, with
            // HistoryUpdateWorker as the unique work name.
            Operations.launchOperation(
                workManager.configuration.tracer as Tracing,
                "enqueueUniquePeriodic_HistoryUpdateWorker",
                workManager.taskExecutor.serialExecutor as TaskQueue,
                UniqueWorkTask(workManager, "HistoryUpdateWorker", schedulableWorkrequest, 18.toByte())
            )
        }.onFailure {
            LogWriter.error("failed to enqueue unique periodic work, HistoryUpdateWorker", it)
        }

        return true
    }

    override fun isExcluded(node: NodeHandle): Boolean = false

    override fun entityType(): Int = 8

    override fun accepts(node: NodeHandle): Boolean =
        NodeChecks.isActive(NodeFlags.resolve(NodeQueries.lookup(node), false))

    /**
     * Children are hit-tested unless the node has a collapsed config that is clearing; a null
     * config allows it.
     */
    override fun shouldHitTestChildren(node: TreeNode): Boolean {
        val config = node.collapsedConfig()
        return !(config != null && config.isClearing)
    }

    /**
     * Fills outRect with the full display size at origin 0,0, wherever the view actually sits.
     */
    open fun getDisplayRect(outRect: Rect, v: View) {
        val metrics: DisplayMetrics = v.resources.displayMetrics
        outRect.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    override fun onPauseMessage(msg: Message) {}

    open fun onScroll(target: ScrollTarget, x: Int, y: Int) {}

    override fun onStopMessage(msg: Message) {}

    /**
     * Both branches return a new array of length bytes taken from offset. copyOfRange (variant 4)
     * pads with zeros when offset + length runs past the end, while arraycopy throws in that case.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        when (variant.toInt()) {
            4 -> return Arrays.copyOfRange(bytes, offset, length + offset)
            else -> {
                val copy = ByteArray(length)
                System.arraycopy(bytes, offset, copy, 0, length)
                return copy
            }
        }
    }

    override fun snapshot(): DeltaState {
        throw IllegalStateException("not implemented")
    }

    /**
     * Maps the position from parent space into the outer coordinator's local space and hit-tests
     * there with the semantics source. The incoming pointerType is not forwarded; 1 is passed in
     * its place.
     */
    override fun childHitTest(node: TreeNode, position: Long, results: HitResults, pointerType: Int, isInLayer: Boolean) {
        val nodes = node.nodes
        val coordinator = nodes.outerCoordinator as Coordinator
        val localPosition = coordinator.fromParentPosition(position, true)
        (nodes.outerCoordinator as Coordinator).hitTest(Coordinator.SEMANTICS_SOURCE, localPosition, results, 1, isInLayer)
    }

    /**
     * Copies the components in order. A component with a non-null name is rebuilt with the same
     * fields but a NamedFactory as its factory; unnamed ones are added unchanged.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<RegisteredComponent> {
        val list = ArrayList<RegisteredComponent>()
        for (component in registrar.components as List<RegisteredComponent>) {
            var item = component
            val name = item.name
            if (name != null) {
                // wraps the factory so it is tied to the component's name
                val factory = NamedFactory(name, item, 0.toByte())
                item = RegisteredComponent(
                    name,
                    item.providedInterfaces,
                    item.dependencies,
                    item.instantiation,
                    if (item.isEager) 1 else 0,
                    factory,
                    item.publishedEvents
                )
            }
            list.add(item)
        }
        return list
    }

    override fun offset(): Float = 0.0f

    suspend fun runAll(items: ArrayList<*>, runner: TaskRunner) {
        val tasks = ArrayList<suspend () -> Unit>()
        // The runner fills tasks through TaskCollector, and the tasks then run one at a time in
        // list order after run returns.
        runner.run(TaskCollector(items, tasks, null, 0.toByte()))
        // every task runs; the first failure is thrown with the later ones suppressed
        var failure: Throwable? = null
        for (task in tasks) {
            try {
                task()
            } catch (e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        val error = failure
        if (error != null) {
            throw error
        }
    }

    companion object {
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun finishActivity(token: IBinder?) {
            val resultCode = 0
            if (HiddenApi.isSupported()) {
                val am = ActivityManager::class.java.getDeclaredMethod("getService").invoke(null)
                if (am != null) {
                    val cls = am.javaClass
                    val intType = Int::class.javaPrimitiveType
                    val types = arrayOf<Class<*>?>(IBinder::class.java, intType, Intent::class.java, intType)
                    HiddenApi.exempt()
                    val m2: Method = cls.getDeclaredMethod("finishActivity", *types)
                    m2.isAccessible = true
                    m2.invoke(am, token, resultCode, null, resultCode)
                }
            }
        }
    }

}
