/*
 * Keeps the locals of WidgetRefresher.updateAll across a suspension and re-enters that method when
 * resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public final class SuspendCallback extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Context L$0;
    public AppWidgetManager L$1;
    public int[] L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final WidgetRefresher this$0;

    public SuspendCallback(WidgetRefresher widgetRefresherVar, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = widgetRefresherVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets label's sign bit, then calls updateAll with null and
        // false for its other arguments and this object as the continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateAll(null, null, null, false, this);
    }
}
