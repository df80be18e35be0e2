/*
 * Sets up a back-press callback bound to a fragment's lifecycle and forwards two other suspend
 * calls to helpers. The registered callback, flags and handler go into one BackPressState. That
 * state is registered globally, observed through the fragment lifecycle and handed to a block that
 * runs once the lifecycle reaches STARTED.
 */
package unnamed

import ads_mobile_sdk.i90
import ads_mobile_sdk.ua1
import androidx.fragment.app.adf
import org.chromium.net.CronetEngine

private suspend fun attachBackPressCallback(fragment: adf, callback: BackPressHandler, handler: BillingObserver, timeoutMillis: Boolean, flag: Boolean) {
    val backCallback = AesGcmSivUtil.registerBackCallback(fragment, true, callback)
    val backPressState = BackPressState(fragment, timeoutMillis, flag, handler, backCallback)
    // The state is built before these steps because the registration, the lifecycle adapter and
    // the STARTED block all share this one instance.
    AppStateSetter.register(backPressState)
    val adapter = LifecycleObserverAdapter(backPressState, 0)
    fragment.lifecycle.addObserver(adapter)
    val whenState = AutoCloseCoroutine(fragment, backPressState, null, 0)
    ColorFactory.whenStarted(fragment.lifecycle, LifecycleState.STARTED, whenState)
}

private suspend fun runContextTask(context: DispatchContext, source: TaskSource, enabled: Boolean, flag: Boolean, callback: UnaryFunction): Any? {
    val task = ContextTask(source, enabled, flag, callback, null)
    return ContextSwitcher.runInContext(context, task)
}

private suspend fun loadWithCronet(loader: i90, request: ua1, engine: CronetEngine, enabled: Boolean, flag: Boolean): Any? =
    loader.a(request, engine, enabled, flag)
