package com.lorsaza.gphone.base.util;

import android.os.Build;

/**
 * The Android API level the app runs on.
 */
public final class SdkVersion {
	public static int get() {
		return Build.VERSION.SDK_INT;
	}

	public static int getLevel() {
		return get();
	}
}
