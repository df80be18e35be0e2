package unnamed;

import android.app.IntentService;
import android.app.Notification;

/**
 * An IntentService that runs in the foreground while it works: the subclass hands it its
 * notification before onCreate, which then starts the foreground with it.
 */
public abstract class ForegroundIntentService extends IntentService {
    private static final int NOTIFICATION_ID = 100;
    private Notification foregroundNotification;

    public ForegroundIntentService(String name) {
        super(name);
    }

    /** A killed service is not restarted with its last intent: the batch would run twice. */
    public void initService() {
        setIntentRedelivery(false);
    }

    public void setForegroundNotification(Notification notification) {
        foregroundNotification = notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (foregroundNotification != null) {
            startForeground(NOTIFICATION_ID, foregroundNotification);
        }
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
