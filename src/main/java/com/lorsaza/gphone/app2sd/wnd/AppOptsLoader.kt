/*
 * Looks up the cached entry for the settings' package name and passes it to the scope's
 * onAppLoaded callback inside that scope's own coroutine context.
 */
package com.lorsaza.gphone.app2sd.wnd

import kotlinx.coroutines.withContext

import unnamed.LifecycleScope
import unnamed.MiscUtils

/**
 * Fetches the app entry for settings.packageName from the app cache.
 */
class AppOptsLoader(private val settings: AppOptsWnd.SettingsViewModel, private val scope: LifecycleScope) {
    suspend fun load() {
        val appCacheManager = MiscUtils.getAppContext().cacheManager
        val pkgName = settings.packageName
        val appEntry = appCacheManager.getApp(pkgName)
        // The cache lookup above runs in the caller's context; only the callback is switched into
        // the scope's context.
        withContext(scope.coroutineContext) {
            scope.onAppLoaded(appEntry)
        }
    }
}
