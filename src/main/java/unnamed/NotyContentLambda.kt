/*
 * Draws one settings row for each variant, with every branch following the same pattern. The
 * branch asks the composer whether it must run and otherwise calls skipToGroupEnd. It then reads
 * remembered slot values, which are recreated when a slot still holds ComposerSentinels.EMPTY or
 * an input has changed. Variants 0, 1, 3, 4 and 5 pass a title, an optional summary and a click
 * lambda to PreferenceRows.preferenceItem. Variant 2 binds a switch to the "batch_task_done_noty"
 * preference, and any other variant builds a choice preference stored under "noty_icon_interval"
 * with "24" as its default.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import java.util.Random

// Composable content of one settings row; the variant selects which row is rendered.
class NotyContentLambda(
    activity: Activity,
    variant: Byte
) : BinaryFunction {
    @JvmField
    val variant: Byte = variant

    @JvmField
    val activity: Activity = activity

    /**
     * Every branch casts p1 to UiComposer and p2 to Int, so other argument types throw
     * ClassCastException; the method always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty: EmptySlot = ComposerSentinels.EMPTY
        when (variant.toInt()) {
            0 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // shouldRun receives bit 0 of flags and whether the low two bits differ from 2;
                // for example, flags 2 gives (0, false) and flags 3 gives (1, true). When it
                // returns false, no row is built.
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val context = composer.readLocal(AndroidLocals.CONTEXT) as Context
                    val resources = composer.readLocal(AndroidLocals.RESOURCES) as Resources
                    val isAutoSave = AppState.state.flag.get()
                    // The timestamp slot is filled only while it is empty, with 0L stored; later
                    // passes reuse the stored value.
                    var reportTs = composer.nextSlot()
                    if (reportTs === empty) {
                        val random: Random = RandomSource.RANDOM
                        ClockProvider.current()
                        reportTs = 0L
                        composer.storeSlot(reportTs)
                    }
                    val timestamp = (reportTs as Number).toLong()
                    // Using or instead of || evaluates both change checks on every pass, not only
                    // until the first true.
                    val changed = composer.changed(resources) or composer.changedBoolean(isAutoSave)
                    var info = composer.nextSlot()
                    if (changed || info === empty) {
                        // Text is produced only when the auto-save flag is off and the timestamp
                        // is positive. The timestamp is then formatted with date, time and year
                        // and inserted into the string resource, while a timestamp of 0 yields
                        // null, so no summary is shown.
                        val text: String? = if (!isAutoSave && timestamp > 0L) {
                            resources.getString(
                                2131886491,
                                DateUtils.formatDateTime(
                                    context,
                                    timestamp,
                                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR
                                )
                            )
                        } else {
                            null
                        }
                        composer.storeSlot(text)
                        info = text
                    }
                    val message = info as String?
                    val title = ComposableLambdas.remember(-298417382, SettingTitleLambda(1.toByte()), composer)
                    val summary: ComposableContent?
                    if (message == null) {
                        composer.startGroup(-617700847)
                        composer.endGroup(false)
                        summary = null
                    } else {
                        composer.startGroup(-617700846)
                        summary = ComposableLambdas.remember(-1687312941, SummaryTextLambda(message, 0.toByte()), composer)
                        composer.endGroup(false)
                    }
                    // The click lambda is rebuilt only when a different activity instance arrives
                    // or the slot is still empty; otherwise the stored lambda is reused.
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.nextSlot()
                    if (activityChanged || onClick === empty) {
                        onClick = ActivityActionLambda(activity, 1.toByte())
                        composer.storeSlot(onClick)
                    }
                    // The last argument, false, is the position where variant 3 passes its
                    // settings flag.
                    PreferenceRows.preferenceItem(6, 46, null, onClick as NoArgFunction, title, summary, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val context = composer.readLocal(AndroidLocals.CONTEXT) as Context
                    // The context is used both as the only key for StateProducers.produce and as
                    // the trigger for recreating the producer lambda.
                    val keys = arrayOf<Any?>(context)
                    val resources = composer.readLocal(AndroidLocals.RESOURCES) as Resources
                    val contextChanged = composer.changedInstance(context)
                    var producer = composer.nextSlot()
                    if (contextChanged || producer === empty) {
                        producer = ContextTaskLambda(context, null, 0.toByte())
                        composer.storeSlot(producer)
                    }
                    val vmState = StateProducers.produce(keys, producer as BinaryFunction, composer)
                    // The produced value is read as a Number; a count of 0 selects a fixed string,
                    // and any other count, for example 3, is passed as the format argument of a
                    // second resource.
                    val badgeCount = (vmState.value as Number).toInt()
                    val changed = composer.changed(resources) or composer.changedInt(badgeCount)
                    var info = composer.nextSlot()
                    // The summary text is recomputed when resources or the count change, or when
                    // the slot is empty, and is reused otherwise.
                    if (changed || info === empty) {
                        info = if ((vmState.value as Number).toInt() == 0) {
                            resources.getString(2131886468)
                        } else {
                            resources.getString(2131886814, (vmState.value as Number).toInt())
                        }
                        composer.storeSlot(info)
                    }
                    val message = info as String
                    val title = ComposableLambdas.remember(-528550788, SettingTitleLambda(19.toByte()), composer)
                    val summary = ComposableLambdas.remember(1029495288, SummaryTextLambda(message, 1.toByte()), composer)
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.nextSlot()
                    if (activityChanged || onClick === empty) {
                        onClick = ActivityActionLambda(activity, 4.toByte())
                        composer.storeSlot(onClick)
                    }
                    PreferenceRows.preferenceItem(24582, 46, null, onClick as NoArgFunction, title, summary, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // The default-value lambda for the switch is created on the first pass only
                    // and reused afterwards.
                    var defaultValue = composer.nextSlot()
                    if (defaultValue === empty) {
                        defaultValue = SettingTitleLambda(21.toByte())
                        composer.storeSlot(defaultValue)
                    }
                    // The preference key given here is the same one passed to switchItem below, so
                    // the remembered state and the drawn switch refer to one entry.
                    val switchState = PreferenceStates.rememberSwitch(
                        activity,
                        "batch_task_done_noty",
                        defaultValue as BinaryFunction,
                        composer,
                        432
                    )
                    val title = ComposableLambdas.remember(105582119, SettingTitleLambda(22.toByte()), composer)
                    // onChange is rebuilt whenever rememberSwitch returns a different state
                    // instance, so the lambda always holds the current state.
                    val stateChanged = composer.changedInstance(switchState)
                    var onChange = composer.nextSlot()
                    if (stateChanged || onChange === empty) {
                        onChange = SwitchChangeLambda(switchState, null, 0.toByte())
                        composer.storeSlot(onChange)
                    }
                    SwitchRows.switchItem(
                        "batch_task_done_noty",
                        false,
                        title,
                        onChange as SuspendCallback,
                        null,
                        false,
                        UiHelpers.DEFAULT,
                        composer,
                        12583350,
                        112
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // The flag's Boolean becomes the last preferenceItem argument, while variants
                    // 0, 1 and 5 pass false there; this row has no summary.
                    val settingsState = StateReaders.rememberFlag(composer)
                    val title = ComposableLambdas.remember(1838290183, SettingTitleLambda(23.toByte()), composer)
                    val settingsEnabled = settingsState.value as Boolean
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.nextSlot()
                    if (activityChanged || onClick === empty) {
                        onClick = ActivityActionLambda(activity, 5.toByte())
                        composer.storeSlot(onClick)
                    }
                    PreferenceRows.preferenceItem(6, 58, null, onClick as NoArgFunction, title, null, composer, null, settingsEnabled)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    var intervalSlot = composer.nextSlot()
                    // The resource id is chosen only on the first pass and reused afterwards. An
                    // unsupported activity gives 2131886181, and a supported activity gives 0 when
                    // not requested. When requested, it gives 2131886179 if not granted and
                    // 2131886181 if granted.
                    if (intervalSlot === empty) {
                        val resId: Int
                        if (PermissionChecks.isSupported(activity)) {
                            if (!PermissionChecks.isRequested(activity)) {
                                resId = 0
                            } else if (!PermissionChecks.isGranted(activity)) {
                                resId = 2131886179
                            } else {
                                resId = 2131886181
                            }
                        } else {
                            resId = 2131886181
                        }
                        intervalSlot = androidx.compose.runtime.haz.瓕(resId)
                        composer.storeSlot(intervalSlot)
                    }
                    val interval = intervalSlot as IntValueState
                    // rememberSaved receives an empty key array and an initializer created once,
                    // so its state is not tied to any input value.
                    val keys = arrayOfNulls<Any>(0)
                    var initializer = composer.nextSlot()
                    if (initializer === empty) {
                        initializer = DefaultValueLambda(25.toByte())
                        composer.storeSlot(initializer)
                    }
                    val subtitle: ValueState =
                        SaveableStates.rememberSaved(keys, initializer as NoArgFunction, composer) as MutableValue
                    // The saved Boolean is the row's enabled flag; the same state object, together
                    // with interval, is handed to the click lambda.
                    val enabled = subtitle.value as Boolean
                    val title = ComposableLambdas.remember(-533839227, SettingLabelLambda(4.toByte()), composer)
                    // The summary lambda reads the interval state object, which is held in a slot
                    // and reused on every pass.
                    val summary = ComposableLambdas.remember(-1480310527, IntStateLambda(interval, 11.toByte()), composer)
                    // The click lambda is rebuilt when the activity instance or the saved state
                    // object changes, so it never refers to an older state.
                    val changed = composer.changedInstance(activity) or composer.changed(subtitle)
                    var onClick = composer.nextSlot()
                    if (changed || onClick === empty) {
                        onClick = ActivityStateActionLambda(activity, interval, subtitle, 4.toByte())
                        composer.storeSlot(onClick)
                    }
                    PreferenceRows.preferenceItem(24582, 42, null, onClick as NoArgFunction, title, summary, composer, null, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val context = composer.readLocal(AndroidLocals.CONTEXT) as Context
                    val keys = arrayOf<Any?>(context)
                    val resources = composer.readLocal(AndroidLocals.RESOURCES) as Resources
                    val contextChanged = composer.changedInstance(context)
                    var producer = composer.nextSlot()
                    if (contextChanged || producer === empty) {
                        // This variant repeats variant 1 but builds the producer with variant 1,
                        // uses another zero-count string and takes its title from
                        // SettingLabelLambda.
                        producer = ContextTaskLambda(context, null, 1.toByte())
                        composer.storeSlot(producer)
                    }
                    val vmState = StateProducers.produce(keys, producer as BinaryFunction, composer)
                    val badgeCount = (vmState.value as Number).toInt()
                    val changed = composer.changed(resources) or composer.changedInt(badgeCount)
                    var info = composer.nextSlot()
                    if (changed || info === empty) {
                        info = if ((vmState.value as Number).toInt() == 0) {
                            resources.getString(2131886467)
                        } else {
                            resources.getString(2131886814, (vmState.value as Number).toInt())
                        }
                        composer.storeSlot(info)
                    }
                    val message = info as String
                    val title = ComposableLambdas.remember(-521282225, SettingLabelLambda(11.toByte()), composer)
                    val summary = ComposableLambdas.remember(690267339, SummaryTextLambda(message, 4.toByte()), composer)
                    val activityChanged = composer.changedInstance(activity)
                    var onClick = composer.nextSlot()
                    if (activityChanged || onClick === empty) {
                        onClick = ActivityActionLambda(activity, 7.toByte())
                        composer.storeSlot(onClick)
                    }
                    // As in variant 1, the row gets a summary built from the count and a click
                    // lambda keyed only on the activity.
                    PreferenceRows.preferenceItem(24582, 46, null, onClick as NoArgFunction, title, summary, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val enabledState = PreferenceRows.rememberEnabled(composer)
                    val iconOptions = Geometry.rememberEntries(2130903047, 2130903046, composer)
                    // The first element of the rememberEntries pair is used as the option list,
                    // and the second, a map, goes to rememberLabeler with "24" as its fallback.
                    val iconOptions2 = iconOptions.first as List<*>
                    val labeler = Geometry.rememberLabeler(iconOptions.second as Map<*, *>, "24", composer, 48)
                    val launchVals = enabledState.value as Boolean
                    val title = ComposableLambdas.remember(-1434924372, SettingCaptionLambda(16.toByte()), composer)
                    val activityChanged = composer.changedInstance(activity)
                    var onChangeSlot = composer.nextSlot()
                    if (activityChanged || onChangeSlot === empty) {
                        onChangeSlot = ActivitySuspendLambda(activity, null)
                        composer.storeSlot(onChangeSlot)
                    }
                    val onChange = onChangeSlot as SuspendCallback
                    // entryContent is constructed anew on every pass, while summaryContent goes
                    // through remember.
                    val entryContent = CallbackLambda(labeler, 10.toByte())
                    val summaryContent = ComposableLambdas.remember(-1879129182, CallbackLambda(labeler, 11.toByte()), composer)
                    val context = composer.readLocal(AndroidLocals.CONTEXT) as Context
                    var scopeSlot = composer.nextSlot()
                    // The scope is created on the first pass and kept for later passes; it is one
                    // of the inputs that trigger rebuilding the selection callback.
                    if (scopeSlot === empty) {
                        scopeSlot = ViewUtils.createScope(composer)
                        composer.storeSlot(scopeSlot)
                    }
                    val pref = scopeSlot as UiScope
                    val handler: NativeSharedPreferencesHandler = PrefsStore.handler
                    var flowSlot = composer.nextSlot()
                    // The preference flow and the initial read are each made once, both with key
                    // "noty_icon_interval" and default "24"; the read value is the starting value
                    // handed to collectState.
                    if (flowSlot === empty) {
                        flowSlot = PrefsStore.observe(
                            "noty_icon_interval",
                            "24",
                            TypeRefs.classOf(String::class.java),
                            TypeRefs.typeOf(String::class.java)
                        )
                        composer.storeSlot(flowSlot)
                    }
                    val prefFlow = flowSlot as PrefFlow
                    var defaultValue = composer.nextSlot()
                    if (defaultValue === empty) {
                        defaultValue = PrefsStore.read(
                            "noty_icon_interval",
                            "24",
                            TypeRefs.classOf(String::class.java),
                            TypeRefs.typeOf(String::class.java)
                        ) as String
                        composer.storeSlot(defaultValue)
                    }
                    val savedState = FlowStates.collectState(prefFlow, defaultValue, composer, 0)
                    val latestOnChange = androidx.compose.runtime.haz.獿(onChange, composer)
                    val changed = composer.changed(pref) or composer.changed(context)
                    var callbackSlot = composer.nextSlot()
                    // The selection callback is rebuilt only when the scope or context changes;
                    // onChange reaches it through latestOnChange rather than being part of this
                    // check.
                    if (changed || callbackSlot === empty) {
                        callbackSlot = ScopeContextLambda(pref, context, latestOnChange, 4.toByte())
                        composer.storeSlot(callbackSlot)
                    }
                    val callback = callbackSlot as SelectionCallback
                    val value = savedState.value
                    // The summary is remembered inside its own group, combining summaryContent
                    // with the collected preference state.
                    composer.startGroup(-1778460519)
                    val summary = ComposableLambdas.remember(
                        -2059576699,
                        SummaryLambda(summaryContent, savedState, 4.toByte()),
                        composer
                    )
                    composer.endGroup(false)
                    // The choice row gets the current saved value, the callback, the option list,
                    // the title, the enabled flag from rememberEnabled, the summary and
                    // entryContent.
                    ComposableLambdas.choicePreference(
                        value,
                        callback,
                        iconOptions2,
                        title,
                        launchVals,
                        summary,
                        1,
                        entryContent,
                        null,
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
