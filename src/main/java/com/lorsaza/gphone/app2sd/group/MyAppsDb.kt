package com.lorsaza.gphone.app2sd.group

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.ActivityChecker
import unnamed.AppSizeHistoryDao
import unnamed.DeviceSizeHistoryDao
import unnamed.GroupDao
import unnamed.PkgDao

/**
 * The app's Room database: the packages (_pkg), the app groups (_group), which package is in which
 * group (_pkg_group) and the size history of the apps (_app_size_his) and of the device
 * (_device_size_his). The schema and the DAOs are built in MyAppsDb_Impl.
 */
abstract class MyAppsDb : RoomDatabase() {
    abstract fun appSizeHistoryDao(): AppSizeHistoryDao

    abstract fun deviceSizeHistoryDao(): DeviceSizeHistoryDao

    abstract fun appDao(): PkgDao

    abstract fun groupDao(): GroupDao

    /** The device size history, as the size-history workers name it. */
    fun stats(): DeviceSizeHistoryDao = deviceSizeHistoryDao()

    /** The app size history, as the size-history workers name it. */
    fun history(): AppSizeHistoryDao = appSizeHistoryDao()

    companion object {
        const val DB_NAME = "my_apps.db"

        /** Java callers reach the companion's members as MyAppsDb.INSTANCE.getDatabase(). */
        @JvmField
        val INSTANCE: Companion = this

        /** The one open database, or null before the first [get]. */
        @JvmField
        @Volatile
        var instance: MyAppsDb? = null

        /** Builds the database on first use, with the running application; Room opens the file at the first query. */
        @JvmStatic
        fun get(): MyAppsDb = open(ActivityChecker.getContext())

        @JvmStatic
        fun getInstance(): MyAppsDb = get()

        @JvmStatic
        fun instance(): MyAppsDb = get()

        val database: MyAppsDb
            get() = get()

        private fun open(context: Context): MyAppsDb {
            instance?.let { return it }
            synchronized(this) {
                return instance ?: Room.databaseBuilder(context.applicationContext, MyAppsDb::class.java, DB_NAME)
                    .build().also { instance = it }
            }
        }

        /**
         * Deletes every row of every table, on a background thread (Room refuses the main thread),
         * then runs [onDone] there if one is given.
         */
        @JvmStatic
        fun clearAll(context: Context, onDone: Runnable?) {
            val db = open(context)
            Thread {
                db.clearAllTables()
                onDone?.run()
            }.start()
        }
    }
}
