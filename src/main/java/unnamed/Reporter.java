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
