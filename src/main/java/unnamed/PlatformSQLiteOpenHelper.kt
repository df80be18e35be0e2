package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** The platform SQLite open helper for a database file (name; null for an in-memory database). */
class PlatformSQLiteOpenHelper(
    context: Context?,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback?,
    noBackup: Boolean,
    allowDataLoss: Boolean,
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration(context!!, name, callback!!, noBackup, allowDataLoss)
)
