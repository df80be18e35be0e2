package com.lorsaza.gphone.app2sd.MoveApps;

import unnamed.ObjectChecks;
import unnamed.DocumentFile;

/**
 * Value pair of the import flag and the last imported directory. Equality compares both, and two
 * null directories count as equal.
 */
final public class ImportStatus {
	public final boolean importing;
	public final DocumentFile lastImportedDir; // may be null

	public ImportStatus(boolean importing, DocumentFile importedDir) {
		this.importing = importing;
		this.lastImportedDir = importedDir;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ImportStatus) {
				ImportStatus other = (ImportStatus)o;
				if (importing == other.importing && ObjectChecks.areEqual(lastImportedDir, other.lastImportedDir)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = Boolean.hashCode(importing);
		// A null directory hashes as 0, keeping hashCode consistent with the null-safe equals.
		result = 31 * result + (lastImportedDir == null ? 0 : lastImportedDir.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ImportStatus(m_bImporting=" + importing + ", m_dfLastImportedDir=" + lastImportedDir + ")";
	}
}
