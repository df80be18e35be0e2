/*
 * Immutable value pairing an importing flag with the last imported directory entry. equals
 * compares the flag exactly and compares the entries through BooleanChecks.areEqual. hashCode
 * multiplies the flag's hash by 31 and adds the entry's hash, counting a null entry as 0.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import unnamed.AppEntry;
import unnamed.BooleanChecks;

public final class ImportStatus {
    public final boolean m_bImporting;
    public final AppEntry m_dfLastImportedDir;

    public ImportStatus(boolean importing, AppEntry dfLastImportedDir) {
        this.m_bImporting = importing;
        this.m_dfLastImportedDir = dfLastImportedDir;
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
        return this.m_bImporting == importStatus.m_bImporting && BooleanChecks.areEqual(this.m_dfLastImportedDir, importStatus.m_dfLastImportedDir);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So true with a null entry
        // hashes to 38161, and false with a null entry to 38347.
        int hash = Boolean.hashCode(this.m_bImporting) * 31;
        AppEntry appEntry = this.m_dfLastImportedDir;
        return hash + (appEntry == null ? 0 : appEntry.hashCode());
    }

    @Override
    public final String toString() {
        return "ImportStatus(m_bImporting=" + this.m_bImporting + ", m_dfLastImportedDir=" + this.m_dfLastImportedDir + ')';
    }
}
