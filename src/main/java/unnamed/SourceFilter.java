package unnamed;

/**
 * Tells whether a backup location holds an app list to restore.
 */
public interface SourceFilter {
    boolean hasAppListCsv(BackupSource source);
}
