package unnamed;

import android.app.Activity;

/**
 * A guard helper like FeatureGate (whose statics it shares): the tree holds its seed nowhere, so
 * it is 0, and so are the masks and the layout and title tokens read from it.
 */
public class ObjectHelper extends FeatureGate {
    // The seed, as the callers read it.
    public static int SEED_A = seed;

    protected ObjectHelper() {
    }

    // A layout token the tree holds nowhere: 0 (the id built from it keeps the literal beside it).
    public static Object getLayoutId() {
        return 0;
    }

    // A title token the tree holds nowhere: 0.
    public static Object getTitleId() {
        return 0;
    }

    public static boolean addToList(Object list, Object item) {
        return AppHelperUtils.addToList(list, item);
    }

    public static boolean isActivityResumed(Activity activity) {
        return ActivityStateHelper.isActivityResumed(activity);
    }
}
