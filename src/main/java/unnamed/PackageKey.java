/*
 * Pairs a uid with a package name as a value key: two keys are equal when both fields match, and
 * the hash is 31 times uid plus the name's hash, or 0 for a null name.
 */
package unnamed;

public final class PackageKey {
	public final int uid;
	public final String packageName;

	public PackageKey(int uid, String packageName) {
		this.uid = uid;
		this.packageName = packageName;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof PackageKey) {
			PackageKey key = (PackageKey) o;
			return uid == key.uid && packageName.equals(key.packageName);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return 31 * uid + (packageName == null ? 0 : packageName.hashCode());
	}
}
