/*
 * An immutable value describing one process: its name, pid, importance and whether it is the
 * default process. Equality, hashing and the text form all use those four fields.
 */
package unnamed;

public final class ProcessDetails {

	public final int importance;
	public final boolean isDefaultProcess;
	public final String processName;
	public final int pid;

	public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
		this.processName = processName;
		this.pid = pid;
		this.importance = importance;
		this.isDefaultProcess = isDefaultProcess;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Compares the name by content and the other three fields by value; any object that is not
		// a ProcessDetails, including null, is unequal.
		if (other instanceof ProcessDetails) {
			ProcessDetails that = (ProcessDetails) other;
			return this.processName.equals(that.processName)
					&& this.pid == that.pid
					&& this.importance == that.importance
					&& this.isDefaultProcess == that.isDefaultProcess;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Chains the name hash, pid and importance through HashUtils.mixHash with 31, then adds
		// the Boolean hash, which is 1231 for true and 1237 for false.
		int result = this.processName.hashCode() * 31;
		int pidHashCode = HashUtils.mixHash(this.pid, result, 31);
		int importanceHashCode = HashUtils.mixHash(this.importance, pidHashCode, 31);
		return Boolean.hashCode(this.isDefaultProcess) + importanceHashCode;
	}

	@Override
	public final String toString() {
		// Produces text such as "ProcessDetails(processName=main, pid=42, importance=100,
		// isDefaultProcess=true)".
		return "ProcessDetails(processName=" + this.processName
				+ ", pid=" + this.pid
				+ ", importance=" + this.importance
				+ ", isDefaultProcess=" + this.isDefaultProcess + ")";
	}
}
