package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.Continuation

/**
 * The app groups as a backup (app_group.csv): the (package, group) rows of the database for the
 * export, and the import of a backup folder's file into the database.
 */
class AppGroupStore {

    /**
     * Reads app_group.csv of the folder: rows before the "version=" row are skipped and the next
     * row names the columns; each (package, group) row adds the group (made when the database has
     * no group of that name, case ignored) and the package to it (packages the database does not
     * know are skipped). False when the file is missing or cannot be read.
     */
    fun importGroups(context: Context, folder: ExportDir): Boolean {
        val file = folder.document.listFiles()?.firstOrNull { it.name == "app_group.csv" }
        if (file == null) {
            Logger2.log(context, "AppGroupImport: failed to find app_group.csv from " + folder.displayName)
            return false
        }
        try {
            val stream = context.contentResolver.openInputStream(file.uri)
                ?: throw IOException("failed to open " + file.uri)
            CsvReader(InputStreamReader(stream)).use { reader ->
                var row = reader.readRow()
                while (row != null && !(row.size == 1 && row[0].startsWith("version="))) {
                    row = reader.readRow()
                }
                if (row == null) {
                    Logger2.log(context, "AppGroupImport: failed to find version information, import abort!")
                    return false
                }
                reader.readRow()
                val db = MyAppsDb.get().openHelper.writableDatabase
                db.beginTransaction()
                try {
                    val groupIds = HashMap<String, Long>()
                    db.query("SELECT gid, group_name FROM _group").use { cursor ->
                        while (cursor.moveToNext()) groupIds[cursor.getString(1).lowercase()] = cursor.getLong(0)
                    }
                    while (true) {
                        val entry = reader.readRow() ?: break
                        if (entry.size < 2 || entry[0].isEmpty() || entry[1].isEmpty()) continue
                        val gid = groupIds.getOrPut(entry[1].lowercase()) {
                            val values = ContentValues()
                            values.put("group_name", entry[1])
                            values.put("user_created", 1)
                            values.put("pin", 0)
                            values.put("filter", 0)
                            db.insert("_group", SQLiteDatabase.CONFLICT_NONE, values)
                        }
                        val pid = db.query("SELECT pid FROM _pkg WHERE pkg_name = ?", arrayOf<Any?>(entry[0])).use { cursor ->
                            if (cursor.moveToFirst()) cursor.getLong(0) else -1L
                        }
                        if (pid < 0L) continue
                        db.execSQL("INSERT OR IGNORE INTO _pkg_group (pid, gid) VALUES (?, ?)", arrayOf<Any?>(pid, gid))
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            return true
        } catch (e: IOException) {
            Logger2.log(context, "AppGroupImport: exception=$e")
            return false
        }
    }

    /** The (package, group) rows of the database, by group and package name. */
    fun entries(): List<AppGroupEntry> {
        val entries = ArrayList<AppGroupEntry>()
        MyAppsDb.get().openHelper.readableDatabase.query(
            "SELECT p.pkg_name, g.group_name FROM _pkg_group pg JOIN _pkg p ON p.pid = pg.pid " +
                "JOIN _group g ON g.gid = pg.gid ORDER BY g.group_name, p.pkg_name"
        ).use { cursor ->
            while (cursor.moveToNext()) entries.add(AppGroupEntry(cursor.getString(0), cursor.getString(1)))
        }
        return entries
    }

    companion object {
        /**
         * The export's rows (entries); it answers at once, so the caller's continuation
         * (LoadGroupsContinuation) is never resumed later.
         */
        @JvmStatic
        fun loadGroups(store: AppGroupStore, continuation: Continuation<*>?): Any? = store.entries()

        /** BackgroundCoroutine's name for loadGroups. */
        @JvmStatic
        fun watchFileDir(store: AppGroupStore, continuation: Continuation<*>?): Any? = loadGroups(store, continuation)
    }
}
