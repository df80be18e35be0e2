/*
 * Queued measurement task whose kind byte decides what perform does against the owner's
 * measurementService. The constructor chosen fixes that byte. Kind 0 clears a conditional user
 * property, kind 1 fetches conditional user properties into a BundleReceiver, and kind 2 sets the
 * current screen from a zzdd. The payload field holds a different type for each kind, and perform
 * and onFailure cast it to match. Kind and payload must therefore always be set together.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.Objects;

public final class ConditionalPropertyTask extends MeasurementTask {
    /**
     * Set to 0, 1 or 2 by the constructors. Every value other than 0 and 1 takes the default
     * branches, which treat the payload as a zzdd.
     */
    public final byte kind;
    public final Object payload;
    public final String originName;
    public final String eventName;
    public final AppMeasurementImpl owner;

    public ConditionalPropertyTask(AppMeasurementImpl owner, String originName, String eventName, Bundle bundle) {
        super(owner, true);
        this.kind = 0;
        this.originName = originName;
        this.eventName = eventName;
        this.payload = bundle;
        // The owner was already passed to super. requireNonNull here makes a null owner fail at
        // construction, not later when perform reads measurementService.
        this.owner = (AppMeasurementImpl) Objects.requireNonNull(owner);
    }

    public ConditionalPropertyTask(AppMeasurementImpl owner, zzdd bundle, String originName, String eventName) {
        super(owner, true);
        this.kind = 2;
        this.payload = bundle;
        this.originName = originName;
        this.eventName = eventName;
        this.owner = (AppMeasurementImpl) Objects.requireNonNull(owner);
    }

    public ConditionalPropertyTask(AppMeasurementImpl owner, String originName, String eventName, BundleReceiver callback) {
        super(owner, true);
        this.kind = 1;
        this.originName = originName;
        this.eventName = eventName;
        this.payload = callback;
        this.owner = (AppMeasurementImpl) Objects.requireNonNull(owner);
    }

    @Override
    public void onFailure() {
        // Only kind 1 has a receiver as payload, so only kind 1 completes it with null on failure.
        // Kinds 0 and 2 do nothing here.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((BundleReceiver) this.payload).onResult(null);
                break;
            default:
        }
    }

    @Override
    public void perform() {
        switch (this.kind) {
            case 0:
                MeasurementService h = this.owner.measurementService;
                // Each branch checks the service through Guards before calling it.
                Guards.checkNotNull(h);
                h.clearConditionalUserProperty(this.originName, this.eventName, (Bundle) this.payload);
                break;

            case 1:
                h = this.owner.measurementService;
                Guards.checkNotNull(h);
                h.getConditionalUserProperties(this.originName, this.eventName, (BundleReceiver) this.payload);
                break;

            default:
                h = this.owner.measurementService;
                Guards.checkNotNull(h);
                // eventTime is not declared in this class; it is inherited from MeasurementTask
                // and passed along with the screen info.
                h.setCurrentScreenByScionActivityInfo((zzdd) this.payload, this.originName, this.eventName, eventTime);
        }
    }
}
