/*
 * Menu click handler for an item made from a text classification. It launches the classification's
 * intent with the stored context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

/**
 * The click of a text classification's own menu item: starts the classification's intent.
 */
public final class TextClassificationClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextClassificationClickListener(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = classification.getIntent();
        // A classification may carry no intent, and then the click starts nothing.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Returns true in every case, even with no intent or no matching activity, so the click
        // always counts as handled.
        return true;
    }
}
