package com.lorsaza.gphone.app2sd.wnd

import unnamed.AlertBuilder
import unnamed.AppLoadScope
import unnamed.ApplyAppItemTask
import unnamed.CoroutineLauncher
import unnamed.dispatcher

/** The details window's live item: the liveData builder runs [reloadInfoLoader] for [context]. */
internal fun AppInfoLoader(context: AppOptsWnd.SettingsViewModel): suspend AppLoadScope.() -> Unit =
    { reloadInfoLoader(context) }

/** Looks up the view model's package and hands the found item to [ApplyAppItemTask]. */
internal suspend fun AppLoadScope.reloadInfoLoader(
    context: AppOptsWnd.SettingsViewModel,
) {
    // The item is fetched from tinyCache by the view model's package name. It is then applied on
    // this scope's dispatcher.
    val bdg = AlertBuilder.current().tinyCache.getAppItem(context.packageName)
    CoroutineLauncher.withContext(dispatcher, ApplyAppItemTask(this, bdg, null, 11))
}
