/*
 * Gathers several small single-method interfaces behind one class, where the byte kind selects
 * what provide() returns, plus static helpers for number pairs, line paths and scheduling
 * WidgetClearCacheUpdateWorker. The companion holds one shared instance for each kind from 17
 * through 29. provide() first calls the matching source supplier and then reads a typed flag from
 * a factory, casting it to Boolean, Long, Int or String. The two schedule methods enqueue under
 * fixed unique names, passing codes 1 and 2 respectively, and isWorkPending looks up the second
 * name.
 */
package unnamed

import android.content.Context
import android.graphics.Path
import android.os.SystemClock
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheUpdateWorker
import java.util.concurrent.TimeUnit

/**
 * 功能开关处理器，按类型返回对应开关的值
 *
 * @param kind 开关类型
 */
class FeatureFlags(
	val kind: Byte // 开关类型
) : ValueProvider, InstanceFactory, ElapsedClock, FailureListener, FlagProvider, EnumNumberMap {

	/**
	 * Both arguments are ignored and kind is always 5, so provide() takes the else branch for such
	 * instances.
	 */
	constructor(source: ConfigSource, index: Int) : this(5)

	companion object {
		@JvmField
		val FLAG_BOOL_17 = FeatureFlags(17)
		@JvmField
		val FLAG_BOOL_18 = FeatureFlags(18)
		@JvmField
		val FLAG_BOOL_19 = FeatureFlags(19)
		@JvmField
		val FLAG_BOOL_20 = FeatureFlags(20)
		@JvmField
		val FLAG_BOOL_21 = FeatureFlags(21)
		@JvmField
		val FLAG_BOOL_22 = FeatureFlags(22)
		@JvmField
		val FLAG_LONG_23 = FeatureFlags(23)
		@JvmField
		val FLAG_LONG_24 = FeatureFlags(24)
		@JvmField
		val FLAG_STRING_25 = FeatureFlags(25)
		@JvmField
		val FLAG_LONG_26 = FeatureFlags(26)
		@JvmField
		val FLAG_LONG_27 = FeatureFlags(27)
		@JvmField
		val FLAG_LONG_28 = FeatureFlags(28)
		@JvmField
		val FLAG_DEFAULT = FeatureFlags(29)

		/**
		 * 计算笛卡尔积
		 *
		 * @param one 第一组数
		 * @param other 第二组数
		 *
		 * @return 所有组合
		 */
		@JvmStatic
		fun crossProduct(
			one: List<Number>,
			other: List<Number>
		): Set<*> {
			// Each number is truncated with toInt(), so one=[1,2] and other=[3,4] give the pairs
			// (1,3), (1,4), (2,3) and (2,4). An empty list on either side gives an empty set.
			val result = ArrayList<Any?>()
			for (number in one) {
				val first = number.toInt()
				val row = ArrayList<Any?>(Iterables.sizeOrDefault(other, 10))
				for (otherNumber in other) {
					row.add(IntPair(first, otherNumber.toInt()))
				}
				MutableCollections.addAllTo(row, result)
			}
			return CollectionUtils.toSet(result)
		}

		/**
		 * 创建从起点到终点的直线路径
		 *
		 * @param x 起点x
		 * @param y 起点y
		 * @param x2 终点x
		 * @param y2 终点y
		 *
		 * @return path
		 */
		@JvmStatic
		fun createLine(
			x: Float,
			y: Float,
			x2: Float,
			y2: Float
		): Path = Path().apply { moveTo(x, y); lineTo(x2, y2) }

		/**
		 * 调度 WidgetClearCacheUpdateWorker
		 *
		 * @param context 应用程序上下文
		 * @param silentMode 是否计算缓存
		 * @param immediateExecution 是否立即执行
		 */
		@JvmStatic
		fun scheduleCacheWork(context: Context, silentMode: Boolean, immediateExecution: Boolean) {
			// The log line is written before any work is built, so it appears even if enqueueing
			// fails.
			AppLog.write(context, "worker WidgetClearCacheUpdateWorker schedule, calc cache=$silentMode, run now=$immediateExecution")
			// silentMode reaches the worker as input data under the key "cc".
			val pair = ValuePair("cc", silentMode)
			val builder = DataBuilder(14)
			builder.put(pair.second, pair.first as String)
			val converted = builder.build()
			// These are the same constraint arguments that schedulePendingCacheWork uses.
			val eps = WorkConstraints(
				NetworkRequestSpec(null), 1, false, false, false, false, -1L, -1L,
				CollectionUtils.toSet(LinkedHashSet<Any?>())
			)
			val request = OneTimeWorkBuilder(WidgetClearCacheUpdateWorker::class.java)
				.addTag("WidgetClearCacheUpdateWorker")
				.setInputData(converted)
				.setConstraints(eps)
			// When not run immediately, the request gets a one-second initial delay.
			if (!immediateExecution) request.setInitialDelay(1L, TimeUnit.SECONDS)
			WorkScheduler.enqueueUnique(WorkScheduler.getInstance(context), "WidgetClearCacheUpdateWorker", 1, request.build())
		}

		/**
		 * 调度一个始终处于等待状态的 Worker
		 *
		 * @param context 应用上下文
		 */
		@JvmStatic
		fun schedulePendingCacheWork(context: Context) {
			val eps = WorkConstraints(
				NetworkRequestSpec(null), 1, false, false, false, false, -1L, -1L,
				CollectionUtils.toSet(LinkedHashSet<Any?>())
			)
			// The 5000-day initial delay keeps this work enqueued without running, so its presence
			// can be checked by isWorkPending.
			val request = OneTimeWorkBuilder(WidgetClearCacheUpdateWorker::class.java)
				.addTag("WidgetClearCacheUpdateWorker_AlwaysPending")
				.setInitialDelay(5000L, TimeUnit.DAYS)
				.setConstraints(eps)
				.build()
			WorkScheduler.enqueueUnique(WorkScheduler.getInstance(context), "WidgetClearCacheUpdateWorker_AlwaysPending", 2, request)
		}
	}

	/**
	 * 判断等待中的 Worker 是否存在
	 *
	 * @param context 应用上下文
	 *
	 * @return 是否存在
	 */
	suspend fun isWorkPending(context: Context): Boolean {
		val workManager = WorkScheduler.getInstance(context)
		// The lookup uses the same unique name the pending work is enqueued under, and any
		// non-null result counts as present.
		return WorkScheduler.INSTANCE.findWork(workManager, "WidgetClearCacheUpdateWorker_AlwaysPending") != null
	}

	/**
	 * 返回当前类型开关的值
	 */
	override fun provide(): Any? = when (kind.toInt()) {
		// In each branch the supplier's get() result is not used, and only the factory flag's
		// value is returned.
		17 -> {
			AdFlagsSource.SUPPLIER.get()
			AdFlags.FACTORY.booleanFlag(9, "45770616", true).get() as Boolean
		}
		18 -> {
			AdFlagsSource.SUPPLIER.get()
			AdFlags.FACTORY.booleanFlag(5, "45817380", false).get() as Boolean
		}
		19 -> {
			AdFlagsSource.SUPPLIER.get()
			AdFlags.FACTORY.booleanFlag(10, "45771837", false).get() as Boolean
		}
		20 -> {
			AdFlagsSource.SUPPLIER.get()
			AdFlags.FACTORY.booleanFlag(18, "45770415", true).get() as Boolean
		}
		21 -> {
			ServerFlags.FLAG.get() as Boolean
		}
		22 -> {
			RedactionFlagsSource.SUPPLIER.get()
			RedactionFlags.FACTORY.booleanFlag(5, "measurement.rb.attribution.enable_trigger_redaction", true).get() as Boolean
		}
		// Kinds 23, 24 and 27 narrow their Long flag to Int, while 26 and 28 return Long, so
		// callers must cast by kind.
		23 -> {
			MeasurementFlagsSource.SUPPLIER.get()
			(MeasurementFlags.FACTORY.longFlag(10L, "45776281", 12).get() as Long).toInt()
		}
		24 -> {
			MeasurementFlagsSource.SUPPLIER.get()
			(MeasurementFlags.FACTORY.longFlag(10L, "measurement.upload.max_realtime_events_per_day", 79).get() as Long).toInt()
		}
		25 -> {
			MeasurementFlagsSource.SUPPLIER.get()
			MeasurementFlags.FACTORY.stringFlag(
				"45787041", 47,
				"com.example.alpha:100,com.example.beta:100,com.example.gamma:100"
			).get() as String
		}
		26 -> {
			MeasurementFlagsSource.SUPPLIER.get()
			MeasurementFlags.FACTORY.longFlag(120000L, "measurement.sgtm.batch.retry_interval", 40).get() as Long
		}
		27 -> {
			MeasurementFlagsSource.SUPPLIER.get()
			(MeasurementFlags.FACTORY.longFlag(5L, "measurement.sgtm.upload.batches_retrieval_limit", 51).get() as Long).toInt()
		}
		28 -> {
			MeasurementFlagsSource.SUPPLIER.get()
			MeasurementFlags.FACTORY.longFlag(1000L, "measurement.sgtm.upload.min_delay_after_broadcast", 54).get() as Long
		}
		else -> {
			// Kind 29 (FLAG_DEFAULT), kind 5 from the secondary constructor and any other
			// unmatched kind all end up here.
			ClientFlags.FACTORY.booleanFlag(4, "45845613", false).get() as Boolean
		}
	}

	override fun valueForNumber(number: Int): Any? {
		// A number with no match maps to UNRECOGNIZED instead of null.
		return ads_mobile_sdk.g20.a(number) ?: ads_mobile_sdk.g20.UNRECOGNIZED
	}

	override fun create(): Any? {
		return DefaultValue()
	}

	override fun elapsedTime(): Long {
		// Elapsed realtime counts from boot, including deep sleep, and is not affected by
		// wall-clock changes.
		return SystemClock.elapsedRealtime()
	}

	override fun onFailure(invalidState: Exception) {
		// The failure is only logged and is not rethrown to the caller.
		AppProvider.logError(AppContextHolder.get(), "get update availability failure", invalidState, false)
	}
}
