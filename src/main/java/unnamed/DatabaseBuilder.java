package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The settings of a Room database gathered field by field, then handed to Room's own builder by
 * build(). A null name makes an in-memory database.
 */
public final class DatabaseBuilder {
    public final Context context;
    public final Class databaseClass;
    public final String name;
    public boolean allowMainThreadQueries;
    public SupportSQLiteOpenHelper.Factory openHelperFactory;
    public Executor queryExecutor;
    public final List<RoomDatabase.Callback> callbacks = new ArrayList<>();
    public final List<Migration> migrations = new ArrayList<>();
    /** False lets a missing migration path drop and recreate the tables. */
    public boolean requireMigration = true;
    /** With requireMigration false: drop every table, not only the app's own. */
    public boolean destructiveFromAll;
    /** A downgrade drops and recreates the tables. */
    public boolean destructiveOnDowngrade;

    public DatabaseBuilder(Context context, Class databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    public void addMigration(Migration migration) {
        migrations.add(migration);
    }

    public RoomDatabase build() {
        RoomDatabase.Builder builder = name == null
                ? Room.inMemoryDatabaseBuilder(context, databaseClass)
                : Room.databaseBuilder(context, databaseClass, name);
        if (allowMainThreadQueries) {
            builder.allowMainThreadQueries();
        }
        if (openHelperFactory != null) {
            builder.openHelperFactory(openHelperFactory);
        }
        if (queryExecutor != null) {
            builder.setQueryExecutor(queryExecutor);
        }
        for (RoomDatabase.Callback callback : callbacks) {
            builder.addCallback(callback);
        }
        builder.addMigrations(migrations.toArray(new Migration[0]));
        if (!requireMigration) {
            builder.fallbackToDestructiveMigration(destructiveFromAll);
        } else if (destructiveOnDowngrade) {
            builder.fallbackToDestructiveMigrationOnDowngrade(destructiveFromAll);
        }
        return builder.build();
    }
}
