package com.lorsaza.gphone.app2sd.wnd

// import unnamed.AlertBuilder
import unnamed.AppLoadScope
// import unnamed.ApplyAppItemTask (the emit step, written as emit below)
// import unnamed.CoroutineLauncher
import unnamed.MainApplication

/** The details window's live item: the liveData builder runs [reloadInfoLoader] for [context]. */
internal fun AppInfoLoader(context: AppOptsWnd.SettingsViewModel): suspend AppLoadScope.() -> Unit =
    { reloadInfoLoader(context) }

/** Looks up the view model's package and emits the found item. */
internal suspend fun AppLoadScope.reloadInfoLoader(
    context: AppOptsWnd.SettingsViewModel,
) {
    // The item is fetched from the app's package cache by the view model's package name. It is
    // then applied on this scope's dispatcher.
    // val bdg = AlertBuilder.current().tinyCache.getAppItem(context.packageName)
    val bdg = MainApplication.getInstance().sizeCache.getCachedItem(context.m_strPkgName)
    // The scope's emit sets the item on the main dispatcher (ApplyAppItemTask is that step, inlined).
    // CoroutineLauncher.withContext(dispatcher, ApplyAppItemTask(this, bdg, null, 11))
    emit(bdg)
}
