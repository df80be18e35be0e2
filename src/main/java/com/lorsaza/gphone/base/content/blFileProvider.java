package com.lorsaza.gphone.base.content;

import android.content.Context;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The app's FileProvider, which shares its files through content URIs.
 */
public class blFileProvider extends FileProvider {
	/**
	 * The columns a query on a shared file answers.
	 */
	public static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

	/**
	 * Maps files to content URIs of the provider with the given authority.
	 */
	public interface PathStrategy {
		Uri getUriForFile(File file);
	}

	/**
	 * The file-to-URI mapping of the provider with the authority, as its paths meta-data
	 * declares; getUriForFile throws IllegalArgumentException for a file outside those paths.
	 */
	public static PathStrategy getPathStrategy(final Context context, final String authority) {
		return file -> FileProvider.getUriForFile(context, authority, file);
	}
}
