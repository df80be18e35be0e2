package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb

/** The groups (_group), looked up by id, under the names AppLookupCoroutine uses. */
fun MyAppsDb.lookup(): GroupDao = groupDao()

/** The group with this id (gid), or null when there is none. */
fun GroupDao.find(id: Long): SelectableItem? = findById(id)
