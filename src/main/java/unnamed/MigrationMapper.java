package unnamed;

import androidx.datastore.core.DataMigration;

import kotlin.jvm.functions.Function1;

/**
 * Maps each migration handed to a preferences store into the form its migration initializer runs.
 * The initializer takes datastore's DataMigration itself, so each one passes through as it is
 * (a value of another type fails the cast).
 */
public final class MigrationMapper implements Function1<Object, DataMigration> {
    public static final MigrationMapper INSTANCE = new MigrationMapper();

    private MigrationMapper() {
    }

    @Override
    public DataMigration invoke(Object migration) {
        return (DataMigration) migration;
    }
}
