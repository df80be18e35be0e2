package com.lorsaza.gphone.base.app.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

/**
 * The app's backup agent. It takes part in full backups only (the platform's onFullBackup copies
 * the app's files), so the key/value callbacks have nothing to write or read. The tree holds the
 * values of backupVersion and state nowhere: 0.
 */
public class blFullBackupAgent extends BackupAgent {
    public static int backupVersion;
    public static int state;

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) {
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) {
    }
}
