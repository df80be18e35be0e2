package unnamed;

import android.widget.ImageView;

/**
 * Stand-in for the ads SDK's native ad (its icon, its title, its release), which no registry
 * serves. Ads load none here (ItemController), so no native ad is ever made and binders show
 * their placeholders.
 */
public abstract class ItemBinding {
    /** Puts the ad's icon into the view. */
    public abstract void bindIcon(ImageView iconView);

    /** The ad's title. */
    public abstract String getTitle();

    /** Releases the ad. */
    public abstract void Destroy();
}
