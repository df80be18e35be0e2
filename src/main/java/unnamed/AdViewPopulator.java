package unnamed;

import android.view.View;

/** Shows what an ad loader brought for its place: the loaded native ad, or null when none came. */
public interface AdViewPopulator {
    void Populate(int position, View view, NativeAd ad);
}
