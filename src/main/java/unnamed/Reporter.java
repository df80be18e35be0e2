package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The two crash reporters of the application: kind 0 records to Firebase Crashlytics, kind 1
 * writes to the log.
 */
public final class Reporter extends CrashReporter {
    public final byte kind;

    public Reporter(byte kind) {
        this.kind = kind;
    }

    /**
     * A breadcrumb: kind 0 adds it to the Crashlytics log, kind 1 writes it to the log.
     */
    public void log(String message) {
        if (kind == 0) {
            FirebaseCrashlytics.getInstance().log(message);
        } else {
            Log.i("Reporter", message);
        }
    }

    @Override
    public boolean report(Context context, String message, Throwable error, boolean fatal) {
        if (kind == 0) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(message);
            crashlytics.recordException(error);
        } else {
            Log.e(context.getPackageName(), message, error);
        }
        return true;
    }
}
