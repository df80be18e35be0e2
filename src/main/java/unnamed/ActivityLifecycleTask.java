/*
 * Forwards one activity lifecycle event (started, resumed, paused, stopped or destroyed) to the
 * measurement service API held by the owner's client. The event code given at construction
 * decides, in execute, which listener method gets the stored activity info and the timestamp
 * inherited from MeasurementTask.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdd;

public final class ActivityLifecycleTask extends MeasurementTask {
    public final byte eventType;
    public final zzdd activityInfo;
    public final LifecycleCallbacksProxy owner;

    public ActivityLifecycleTask(LifecycleCallbacksProxy owner, zzdd activityInfo, byte eventType) {
        super((MeasurementClient) owner.client, true);
        this.eventType = eventType;
        // Every branch stores the same two fields, so the event code changes only what execute
        // does, not how the task is built.
        switch (eventType) {
            case 1:
                this.activityInfo = activityInfo;
                this.owner = owner;
                return;
            case 2:
                this.activityInfo = activityInfo;
                this.owner = owner;
                return;
            case 3:
                this.activityInfo = activityInfo;
                this.owner = owner;
                return;
            case 4:
                this.activityInfo = activityInfo;
                this.owner = owner;
                return;
            default:
                this.activityInfo = activityInfo;
                this.owner = owner;
        }
    }

    @Override
    public final void execute() {
        // Event codes map as 0 started, 1 resumed, 2 paused, 3 stopped, and any other value
        // destroyed; for example, code 7 is reported as destroyed.
        switch (this.eventType) {
            case 0: {
                // The listener is read from the client when the task runs, not at construction, so
                // whatever serviceApi is set at that moment is used; it is passed through
                // Checks.requireNonNull before the call.
                MeasurementServiceApi listener = ((MeasurementClient) this.owner.client).serviceApi;
                Checks.requireNonNull(listener);
                listener.onActivityStartedByScionActivityInfo(this.activityInfo, this.timestamp);
                break;
            }
            case 1: {
                MeasurementServiceApi listener = ((MeasurementClient) this.owner.client).serviceApi;
                Checks.requireNonNull(listener);
                listener.onActivityResumedByScionActivityInfo(this.activityInfo, this.timestamp);
                break;
            }
            case 2: {
                MeasurementServiceApi listener = ((MeasurementClient) this.owner.client).serviceApi;
                Checks.requireNonNull(listener);
                listener.onActivityPausedByScionActivityInfo(this.activityInfo, this.timestamp);
                break;
            }
            case 3: {
                MeasurementServiceApi listener = ((MeasurementClient) this.owner.client).serviceApi;
                Checks.requireNonNull(listener);
                listener.onActivityStoppedByScionActivityInfo(this.activityInfo, this.timestamp);
                break;
            }
            default: {
                MeasurementServiceApi listener = ((MeasurementClient) this.owner.client).serviceApi;
                Checks.requireNonNull(listener);
                listener.onActivityDestroyedByScionActivityInfo(this.activityInfo, this.timestamp);
            }
        }
    }
}
