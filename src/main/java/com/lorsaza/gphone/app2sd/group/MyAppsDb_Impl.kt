/*
 * Gives Room the five-table schema, creates those tables in a new file, checks a file's tables
 * column by column, and hands out one DAO of each kind for each database object. Room runs
 * createAllTables when it creates the file and onOpen on every open. onValidateSchema compares the
 * tables it finds with the expected list, and a failed result stops the open with its message.
 * clearAllTables and the invalidation tracker list the same five tables, so a new table has to be
 * added to each of them.
 */
package com.lorsaza.gphone.app2sd.group

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import unnamed.AppSizeHistoryDao
import unnamed.DeviceSizeHistoryDao
import unnamed.GroupDao
import unnamed.PkgDao

/**
 * What Room's annotation processor writes for [MyAppsDb] (the build has no processor): the schema
 * of the five tables, its check against an opened file, and the DAOs. Room.databaseBuilder finds
 * this class by name ("MyAppsDb" + "_Impl", same package).
 *
 * Columns come from the queries and cursor reads of the callers, in the order those reads resolve
 * them: _group by GroupQueryTask, _pkg_group by DatabaseOperation case 0, _app_size_his by
 * AppSizeHistoryReader, _device_size_his by DatabaseOperation case 3 and UsageQuery, _pkg by the
 * join "_app_size_his AS S JOIN _pkg as P ON S.pid = P.pid" and AppRow(pid, pkg_name).
 */
class MyAppsDb_Impl : MyAppsDb() {
    /**
     * Each DAO is built the first time it is asked for and then reused, so every call to appDao()
     * and the others on this database gets the same object.
     */
    private val _appSizeHistoryDao = lazy { AppSizeHistoryDao(this) }
    private val _deviceSizeHistoryDao = lazy { DeviceSizeHistoryDao(this) }
    private val _appDao = lazy { PkgDao(this) }
    private val _groupDao = lazy { GroupDao(this) }

    /**
     * Version 1, with the same identity hash given twice. Room compares it with the hash stored in
     * room_master_table and refuses a file whose hash differs, so this value and the one written
     * in createAllTables must stay equal.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1,
        "655e50af0765f9a0ebce03c1d60027a5", "655e50af0765f9a0ebce03c1d60027a5") {

        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `_pkg` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkg_name` TEXT NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `_group` (`group_name` TEXT NOT NULL, `user_created` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `gid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // Composite key: pid is position 1 and gid position 2, matching intCol("pid", 1) and
            // intCol("gid", 2) in the check below.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `_pkg_group` (`pid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, PRIMARY KEY(`pid`, `gid`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `_app_size_his` (`upt_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `ver_code` INTEGER NOT NULL, `ver_name` TEXT NOT NULL, `code` INTEGER NOT NULL, `data` INTEGER NOT NULL, `cache` INTEGER NOT NULL, `ext_code` INTEGER NOT NULL, `ext_data` INTEGER NOT NULL, `ext_cache` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `_device_size_his` (`upt_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `total` INTEGER NOT NULL, `used` INTEGER NOT NULL, `code` INTEGER NOT NULL, `data` INTEGER NOT NULL, `cache` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Row 42 is where Room looks for the stored hash; INSERT OR REPLACE lets a repeated
            // run overwrite that row instead of failing.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '655e50af0765f9a0ebce03c1d60027a5')")
        }

        // Drops the five data tables but not room_master_table, whose row createAllTables
        // replaces.
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `_pkg`")
            connection.execSQL("DROP TABLE IF EXISTS `_group`")
            connection.execSQL("DROP TABLE IF EXISTS `_pkg_group`")
            connection.execSQL("DROP TABLE IF EXISTS `_app_size_his`")
            connection.execSQL("DROP TABLE IF EXISTS `_device_size_his`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        // Sets up the tracker's bookkeeping on this connection each time the file opens, so writes
        // to the five tables reach observers.
        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val expected = listOf(
                table("_pkg", intCol("pid", 1), textCol("pkg_name")),
                table("_group", textCol("group_name"), intCol("user_created"), intCol("pin"), intCol("filter"),
                    intCol("gid", 1)),
                table("_pkg_group", intCol("pid", 1), intCol("gid", 2)),
                table("_app_size_his", intCol("upt_time"), intCol("type"), intCol("pid"), intCol("ver_code"),
                    textCol("ver_name"), intCol("code"), intCol("data"), intCol("cache"), intCol("ext_code"),
                    intCol("ext_data"), intCol("ext_cache"), intCol("_id", 1)),
                table("_device_size_his", intCol("upt_time"), intCol("type"), intCol("total"), intCol("used"),
                    intCol("code"), intCol("data"), intCol("cache"), intCol("_id", 1))
            )
            for (info in expected) {
                val existing = TableInfo.read(connection, info.name)
                // Equality compares the column maps and the empty foreign key set. An extra,
                // missing or retyped column, a changed NOT NULL or a moved key position fails, and
                // the first table that fails ends the check.
                if (info != existing) {
                    return ValidationResult(false, info.name + "(com.lorsaza.gphone.app2sd.group.MyAppsDb).\n Expected:\n" +
                        info + "\n Found:\n" + existing)
                }
            }
            return ValidationResult(true, null)
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "_pkg", "_group", "_pkg_group", "_app_size_his", "_device_size_his")

    override fun clearAllTables() {
        // false: there are no foreign keys to turn off before the delete. The rows go, but the
        // tables and their schema stay.
        performClear(false, "_pkg", "_group", "_pkg_group", "_app_size_his", "_device_size_his")
    }

    override fun appSizeHistoryDao(): AppSizeHistoryDao = _appSizeHistoryDao.value

    override fun deviceSizeHistoryDao(): DeviceSizeHistoryDao = _deviceSizeHistoryDao.value

    override fun appDao(): PkgDao = _appDao.value

    override fun groupDao(): GroupDao = _groupDao.value

    /**
     * No foreign keys are expected, so a file table that declares any fails the check.
     */
    private fun table(name: String, vararg columns: TableInfo.Column): TableInfo =
        TableInfo(name, columns.associateBy { it.name }, emptySet(), emptySet())

    /**
     * Every column here is NOT NULL with no default; a position of 0 keeps the column out of the
     * primary key.
     */
    private fun intCol(name: String, primaryKeyPosition: Int = 0): TableInfo.Column =
        TableInfo.Column(name, "INTEGER", true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

    private fun textCol(name: String): TableInfo.Column =
        TableInfo.Column(name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
}
