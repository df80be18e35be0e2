package com.lorsaza.gphone.app2sd.IO;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Parcelable snapshot of one app's package, label, storage location, sizes and directories.
 */
final public class PseudoAppObj implements Parcelable {
	public String packageName;
	public String appLabel;
	public boolean onSdCard;
	public boolean isSystem;

	public long appSize;
	public long cacheSize;

	public boolean hasSplit;
	public String sourceDir;
	public String dataDir;
	/** The list's version name, installer package (null when none) and the number its column 9 holds. */
	public String versionName;
	public String source;
	public long timestamp;
	/** Whether the package is installed here; set when InstallAppsWnd loads the installed apps (not parcelled). */
	public boolean installed;

	final public static Creator<PseudoAppObj> CREATOR;
	static {
		CREATOR = new ParcelCreator(3);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeString(appLabel);
		dest.writeInt(onSdCard ? 1 : 0);
		dest.writeInt(isSystem ? 1 : 0);

		dest.writeLong(appSize);
		dest.writeLong(cacheSize);

		dest.writeString(sourceDir);
		dest.writeString(dataDir);
	}
}
