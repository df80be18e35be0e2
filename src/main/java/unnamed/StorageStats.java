package unnamed;

import android.content.Context;

/**
 * One storage's figures for the storage info panel, read through the circle widget's settings
 * (WidgetCircleConfig): style is its indicator style, storageType its storage mode (0 phone, 1
 * external, 2 secondary), title the text in the circle. load fills the four sizes; a negative
 * size means unavailable.
 */
public final class StorageStats {
	public final WidgetCircleConfig config;
	public int style;
	public int storageType;
	public String title;
	public long totalSize;
	public long freeSize;
	public long cacheSize;
	public long usedSize;

	private StorageStats(WidgetCircleConfig config) {
		this.config = config;
		style = config.indicatorStyle;
		storageType = config.startMode;
		title = config.itemText;
	}

	/** The settings of widget id widgetId, with the light-theme defaults. */
	public static StorageStats create(Context context, int widgetId) {
		return new StorageStats(WidgetCircleConfig.load(context, widgetId, 0));
	}

	/** The labels of the storages, in the order getStorageIndex counts. */
	public String[] getPaths(Context context) {
		config.initStorageOptions(context);
		return config.optionLabels;
	}

	/** The position of storage mode type among getPaths, or -1 when that storage is absent. */
	public int getStorageIndex(Context context, int type) {
		return config.indexOfId(context, type);
	}

	public void load(Context context) {
		config.indicatorStyle = style;
		config.startMode = storageType;
		config.itemText = title;
		config.refreshStorageStats(context);
		totalSize = config.storageTotalPrimary;
		freeSize = config.storageAvailableSecondary;
		cacheSize = config.storageTotalTertiary;
		usedSize = config.storageBlockTotal;
	}
}
