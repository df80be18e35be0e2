package unnamed;

import androidx.glance.appwidget.GeneratedLayoutsKt;

/** The ids of the app widget's generated views, as the glance library numbers them. */
public final class ViewIdRange {
    public static final int firstId = GeneratedLayoutsKt.getFirstViewId();
    public static final int maxViews = GeneratedLayoutsKt.getTotalViewCount();
}
