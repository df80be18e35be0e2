package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb

/** Writes a refresh of the apps into the app database (inside the transaction AppsDbRefreshSuspendLambda opens). */
fun interface RefreshHost {
    fun updateApps(db: MyAppsDb, pkgNames: ArrayList<*>, appNames: ArrayList<*>, gphones: ArrayList<*>, flags: Int)
}
