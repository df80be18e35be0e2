package unnamed;

import android.widget.TextView;

/**
 * The full app row of AppItemHelper: the apk, data and cache sizes with their labels (the total
 * is sizeView), the package name, the version and time line, and the installer.
 */
public final class DetailedItemHolder extends AppItemRowHolder {
    public TextView apkView;
    public TextView dataView;
    public TextView cacheView;
    public TextView totalLabel;
    public TextView apkLabel;
    public TextView dataLabel;
    public TextView cacheLabel;
    public TextView packageView;
    public TextView infoView;
    public TextView installerView;

    public DetailedItemHolder(boolean isSimple) {
        super(isSimple);
    }
}
