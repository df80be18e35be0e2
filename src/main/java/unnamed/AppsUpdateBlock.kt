package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlin.coroutines.Continuation

/** One refresh of the apps database: the host writes the lists into the database, then the callback is told. */
class AppsUpdateBlock(
    private val host: RefreshHost,
    private val pkgNames: ArrayList<*>,
    private val appNames: ArrayList<*>,
    private val gphones: ArrayList<*>,
    private val callback: RefreshCallback,
    private val flags: Int,
    continuation: Continuation<*>?
) {
    fun run(db: MyAppsDb) {
        host.updateApps(db, pkgNames, appNames, gphones, flags)
        callback.onRefreshed(flags)
    }
}
