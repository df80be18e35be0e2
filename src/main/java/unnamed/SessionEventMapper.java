/*
 * Function bound to one Crashlytics session event. Each ProfilingManagerInfo passed to apply is
 * handed, with that event, to a CrashlyticsReportPersistence helper, and the helper's result is
 * returned.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.util.function.Function;

public final class SessionEventMapper implements Function {
    public final CrashlyticsReport.Session.Event lambda;

    public SessionEventMapper(CrashlyticsReport.Session.Event event) {
        this.lambda = event;
    }

    @Override
    public final Object apply(Object profilingManagerInfo) {
        // Any argument that is not a ProfilingManagerInfo fails this cast with ClassCastException.
        return CrashlyticsReportPersistence.譾(this.lambda, (CrashlyticsReport.ProfilingManagerInfo) profilingManagerInfo);
    }
}
