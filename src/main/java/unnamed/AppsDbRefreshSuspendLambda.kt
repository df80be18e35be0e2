/*
 * A suspend function object that bundles the stored package names, app names, gphones list,
 * callback and flags into an AppsUpdateBlock and runs it in a transaction on db.
 */
package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb

import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList

class AppsDbRefreshSuspendLambda(
	private val db: MyAppsDb,
	private val host: RefreshHost,
	private val pkgNames: ArrayList<*>,
	private val appNames: ArrayList<*>,
	private val gphones: ArrayList<*>,
	private val callback: RefreshCallback,
	private val flags: Int
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val block = AppsUpdateBlock(host, pkgNames, appNames, gphones, callback, flags, null)
		runInTransaction(TransactionBlock(1, null, block, db), db)
	}
}
