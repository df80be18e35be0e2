package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The animation loader's network cache: its files lie in "lottie_network_cache" under the app's
 * cache directory (the directory ComponentHolder's cache provider hands out).
 */
public final class NetworkCache {
    public final Context context;

    public NetworkCache(Context context) {
        this.context = context;
    }

    /**
     * The cache directory. A plain file at its path is deleted first, because mkdirs cannot create
     * a directory over it; the directory is made when missing.
     */
    public File getDirectory() {
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile())
            file.delete();
        if (!file.exists())
            file.mkdirs();
        return file;
    }
}
