package unnamed;

import android.widget.TextView;

/**
 * A detailed (list) app row: the four sizes with their labels, the package name, the version and
 * the installer.
 */
public final class DetailedViewHolder extends AppRowHolder {
    public TextView totalSize;
    public TextView internalSize;
    public TextView externalSize;
    public TextView cacheSize;
    public TextView totalLabel;
    public TextView internalLabel;
    public TextView externalLabel;
    public TextView cacheLabel;
    public TextView packageView;
    public TextView versionView;
    public TextView installerView;

    public DetailedViewHolder(boolean simple) {
        super(simple);
    }
}
