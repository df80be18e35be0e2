/*
 * Acts as one FlowCollector whose behaviour is fixed by a byte code given at construction. The
 * code is stored in DELETED and the target object in changeDetected. Each emit casts the target to
 * the type its branch expects and applies the value to it: view refresh, an interaction list,
 * loading, a busy indicator, state sinks, a progress float, SharedPreferences mirroring or content
 * reload. Any code without its own branch sends the value to an EventSink.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.view.View

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.flow.FlowCollector

/**
 * The target must match the cast used by the branch for type, or the first emit throws
 * ClassCastException.
 */
class FlowCollectorAdapter(target: Any?, type: Byte) : FlowCollector<Any?> {
    @JvmField
    val DELETED: Byte = type
    @JvmField
    val changeDetected: Any? = target

    override suspend fun emit(value: Any?) {
        val target = changeDetected
        when (DELETED.toInt()) {
            0 -> {
                val binder = target as ViewBinder
                // Branch 0 does nothing below API 34.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Helper.update(binder.currentValue(), binder.view as View)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as SnapshotStateList<Any?>
                // Start events are added to the list, and each end event removes the start event
                // it refers to. Both PressRelease and PressCancel remove their press. Values of
                // other types are ignored.
                if (value is HoverEnter) {
                    list.add(value)
                } else if (value is HoverExit) {
                    list.remove(value.enter)
                } else if (value is FocusGained) {
                    list.add(value)
                } else if (value is FocusLost) {
                    list.remove(value.focus)
                } else if (value is PressStart) {
                    list.add(value)
                } else if (value is PressRelease) {
                    list.remove(value.press)
                } else if (value is PressCancel) {
                    list.remove(value.press)
                }
            }
            2 -> reloadIfNeeded()
            3 -> {
                val indicator: BusyIndicator = target as DelayedBusyIndicator
                val hideTask = indicator.hideTask
                // If the indicator is disabled, the emit is dropped. Removing the pending hide
                // before reposting it keeps the indicator visible until 80 ms after the last emit
                // in a burst.
                if (indicator.enabled.get()) {
                    indicator.visible.set(true)
                    val handler = MainThread.handler
                    handler.removeCallbacks(hideTask)
                    handler.postDelayed(hideTask, 80L)
                }
            }
            4 -> (target as StateSink).update(value)
            5 -> {
                val forwarder = target as ValueForwarder
                // The value is wrapped in a CollectorBlock with code 11 and run in the forwarder's
                // context.
                DispatchUtils.runWith(forwarder.context, CollectorBlock(forwarder, value, null, 11.toByte()))
            }
            6 -> {
                // The value must be a Number; for example, Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                (target as ProgressModel).progress.setFloatValue(floatValue)
            }
            7 -> {
                val snapshot = value as PreferenceSnapshot
                val editor = (target as SharedPreferences).edit()
                // Clearing the editor first makes the preferences an exact mirror of the snapshot,
                // so keys missing from the snapshot are removed.
                editor.clear()
                for (entry in snapshot.asMap().entries) {
                    val key = entry.key as String
                    val entryValue = entry.value
                    if (entryValue is Boolean) {
                        editor.putBoolean(key, entryValue)
                        continue
                    }
                    if (entryValue is Int) {
                        editor.putInt(key, entryValue)
                        continue
                    }
                    if (entryValue is Long) {
                        Failures.illegalState("Android-only support for Long isn't enabled by default. You can opt in by setting isDefaultPreferenceFlowLongSupportEnabled to true")
                        // Returning here skips apply, so neither the clear nor any puts made so
                        // far are written.
                        return
                    }
                    if (entryValue is Float) {
                        editor.putFloat(key, entryValue)
                        continue
                    }
                    if (entryValue is String) {
                        editor.putString(key, entryValue)
                        continue
                    }
                    // Any other type that is not a Set goes to Values.unsupported. A Set is stored
                    // as though all its elements are Strings.
                    if (entryValue !is Set<*>) {
                        Values.unsupported(entryValue, "Unsupported type for value ")
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    editor.putStringSet(key, entryValue as Set<String>)
                }
                // apply writes the changes to storage asynchronously.
                editor.apply()
            }
            8 -> {
                val update = value as ContentUpdate
                val loader = target as ContentLoader
                loader.lastUpdate = update
                // The reset runs once per pendingReset flag, before the reload for the new source
                // id.
                if (loader.pendingReset) {
                    loader.pendingReset = false
                    loader.reset()
                }
                loader.reload(update.source.id, LoadType.GENERAL)
            }
            else -> (target as EventSink).onValue(value)
        }
    }

    suspend fun reloadIfNeeded() {
        val controller = changeDetected as LoadController
        // A load starts only when the state is not a LoadedState, so repeated emits after loading
        // do nothing.
        if (controller.stateHolder.getState() !is LoadedState) {
            controller.load(true)
        }
    }
}
