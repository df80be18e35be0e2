/*
 * A suspend function object that ignores source and flag and sends one event to sink: a
 * BundleEvent in mode 0, otherwise a MessageEvent.
 */
package unnamed

import android.os.Bundle

class SavedStateSuspendLambda(
	private val value: Any?,
	private val mode: Int
) : suspend (EventSource, EventSink, Boolean) -> Unit {

	override suspend fun invoke(source: EventSource, sink: EventSink, flag: Boolean) {
		when (mode) {
			0 -> sink.send(BundleEvent(value as Bundle))
			else -> sink.send(MessageEvent(value as String))
		}
	}
}
