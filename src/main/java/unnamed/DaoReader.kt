package unnamed

import androidx.room.util.performBlocking
import com.lorsaza.gphone.app2sd.group.MyAppsDb

/** The dao of the package-group entries (_pkg_group), kept with the groups. */
fun MyAppsDb.entryDao(): GroupDao = groupDao()

/** Reads whole tables through a dao. */
object DaoReader {
    /** Every package-group entry as (pid, gid). */
    @JvmStatic
    fun readAll(dao: GroupDao): List<Pair<Long, Long>> =
        performBlocking(dao.database, true, false) { connection ->
            val statement = connection.prepare("SELECT pid, gid FROM _pkg_group")
            try {
                val entries = ArrayList<Pair<Long, Long>>()
                while (statement.step()) {
                    entries.add(Pair(statement.getLong(0), statement.getLong(1)))
                }
                entries
            } finally {
                statement.close()
            }
        }
}
