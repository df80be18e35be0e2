package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

/** Builds the input data of a work; the value comes first, then its key. */
class WorkDataBuilder(@JvmField val kind: Byte) {
    private val builder = Data.Builder()

    constructor() : this(14.toByte())

    fun put(value: Any?, key: Any) {
        builder.put(key.toString(), value)
    }

    fun putValue(value: Any?, key: Any) {
        builder.put(key.toString(), value)
    }

    fun build(): Data = builder.build()
}

/** The ":ind:" tag that keeps the data as JSON in the work's tags. */
fun Data.toIndexedJson(): String = AlertBuilder.tagFor(this)

/**
 * Whether backoff criteria were given. Setting it true gives the default criteria (exponential,
 * 30 s) through setBackoffCriteria, which marks them as given; the policy and delay set on
 * [workSpec] afterwards replace them. The flag itself stays inside the builder, out of reach, so
 * reading it gives false.
 */
var WorkRequest.Builder<*, *>.backoffCriteriaSet: Boolean
    get() = false
    set(value) {
        if (value) {
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
        }
    }

/** The backoff part of the request's work spec; what is set on it goes to the builder. */
val WorkRequest.Builder<*, *>.workSpec: BackoffSpec
    get() = BackoffSpec(this)

/** Backoff policy and delay (ms) that write through to their request builder. */
class BackoffSpec(private val builder: WorkRequest.Builder<*, *>) {
    var backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL
        set(value) {
            field = value
            builder.setBackoffCriteria(value, backoffDelayDuration, TimeUnit.MILLISECONDS)
        }
    var backoffDelayDuration: Long = WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS
        set(value) {
            field = value
            builder.setBackoffCriteria(backoffPolicy, value, TimeUnit.MILLISECONDS)
        }
}
