package unnamed;

/**
 * The external storage (SD card) as the storage info panel asks about it.
 */
public final class SdCardUtil {
	private SdCardUtil() {
	}

	/** True when the external storage is a volume of its own, not emulated on the phone's. */
	public static boolean isAvailable() {
		return PlatformUtils.isExternalStorageNotEmulated();
	}
}
