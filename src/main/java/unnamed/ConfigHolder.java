/*
 * Immutable holder that keeps the database scope given at construction.
 */
package unnamed;

public final class ConfigHolder {
    public final DatabaseScope scope;

    public ConfigHolder(DatabaseScope databaseScope) {
        this.scope = databaseScope;
    }
}
