package unnamed;

/**
 * Size texts, with the size first: the arguments of MiscUtils.formatFileSize in the order the
 * storage screens pass them.
 */
public final class SizeFormat {
	private SizeFormat() {
	}

	public static String formatSize(long bytes, int precision, boolean shortUnits) {
		return MiscUtils.formatFileSize(precision, bytes, shortUnits);
	}
}
