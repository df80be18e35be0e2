package unnamed;

import android.view.View;

/**
 * The holder of an app row in a sectioned app list.
 */
public class AppViewHolder extends SectionViewHolder {
    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
