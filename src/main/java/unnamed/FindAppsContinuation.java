/*
 * Resumes a suspended WidgetFindAppsProvider.updateWidgets call: invokeSuspend stores the resumed
 * value, flags label and re-enters updateWidgets with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider;

public final class FindAppsContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int[] appWidgetIds;
    public int label;
    public int size;
    public Context context;
    public final WidgetFindAppsProvider provider;

    public FindAppsContinuation(final WidgetFindAppsProvider provider, final ContinuationImpl ctps) {
        // The caller's continuation is handed to ContinuationImpl, which resumes it once this one
        // completes.
        super(ctps);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits of label survive; for example, label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.provider.updateWidgets(null, null, null, this);
    }
}
