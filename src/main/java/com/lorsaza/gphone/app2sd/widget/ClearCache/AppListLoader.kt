/*
 * Fetches the app database on the database dispatcher, then posts the group DAO's list to the
 * owner's groups value as AppGroup items and returns true.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache

import com.lorsaza.gphone.app2sd.group.MyAppsDb

import kotlinx.coroutines.withContext

import unnamed.AppDispatchers
import unnamed.SelectableItem as AppGroup

internal class AppListLoader(private val owner: WidgetClearCacheConfWnd.ConfViewModel) {
    suspend fun load(): Boolean {
        val db = withContext(AppDispatchers.database) {
            MyAppsDb.get()
        }
        @Suppress("UNCHECKED_CAST")
        owner.groups.postValue(db.groupDao().all as List<AppGroup>)
        return true
    }
}
