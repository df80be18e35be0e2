/*
 * Immutable value that pairs whether an import is running with the last imported directory.
 * Equality and hashing use both fields, so two states differ when either field differs.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import unnamed.ExportDir;
import unnamed.BooleanChecks;

public final class ImportStatus {
    public final boolean importing;
    public final ExportDir lastImportedDir;

    public ImportStatus(boolean importing, ExportDir dfLastImportedDir) {
        this.importing = importing;
        this.lastImportedDir = dfLastImportedDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportStatus)) {
            return false;
        }
        ImportStatus importStatus = (ImportStatus) obj;
        return this.importing == importStatus.importing && BooleanChecks.areEqual(this.lastImportedDir, importStatus.lastImportedDir);
    }

    @Override
    public final int hashCode() {
        // 31 times the flag's hash plus the directory's hash, with a null directory counting 0.
        // For example, importing true with no directory gives 1231 * 31 = 38161.
        int hash = Boolean.hashCode(this.importing) * 31;
        ExportDir appEntry = this.lastImportedDir;
        return hash + (appEntry == null ? 0 : appEntry.hashCode());
    }

    @Override
    public final String toString() {
        return "ImportStatus(m_bImporting=" + this.importing + ", m_dfLastImportedDir=" + this.lastImportedDir + ')';
    }
}
