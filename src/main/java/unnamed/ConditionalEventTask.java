/*
 * Defers one of three measurement-service calls until the task runs: kind picks the call and
 * payload holds the matching argument. Each constructor fixes the pair. Kind 0 with a Bundle
 * clears a conditional user property, kind 1 with a PropertyListener reads conditional user
 * properties, and kind 2 with a zzdd sets the current screen. run looks up client.service,
 * requires it to be non-null and then calls the chosen method.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdd;

public final class ConditionalEventTask extends MeasurementTask2
{
    public final Object payload;
    public final String primaryName;
    public final String secondaryName;
    public final int kind;
    public final MeasurementClient client;

    public ConditionalEventTask(MeasurementClient measurementClient, zzdd activityInfo, String primary, String secondary)
    {
        super(measurementClient, true);
        kind = 2;
        payload = activityInfo;
        primaryName = primary;
        secondaryName = secondary;
        client = measurementClient;
    }

    public ConditionalEventTask(MeasurementClient measurementClient, String primary, String secondary, Bundle bundle)
    {
        super(measurementClient, true);
        kind = 0;
        primaryName = primary;
        secondaryName = secondary;
        payload = bundle;
        client = measurementClient;
    }

    public ConditionalEventTask(MeasurementClient measurementClient, String primary, String secondary, PropertyListener propertylistener)
    {
        super(measurementClient, true);
        kind = 1;
        primaryName = primary;
        secondaryName = secondary;
        payload = propertylistener;
        client = measurementClient;
    }

    /**
     * Only kind 1 carries a listener. Cancelling hands that listener a null result so it still
     * gets an answer, while the other kinds do nothing.
     */
    @Override
    public void cancel()
    {
        switch (kind)
        {
        default:
            return;

        case 1: // '\001'
            ((PropertyListener)payload).onResult(null);
            return;
        }
    }

    @Override
    public final void run()
    {
        // The default branch serves kind 2 and passes screenClass along with both names.
        switch (kind)
        {
        default:
            {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.setCurrentScreenByScionActivityInfo((zzdd)payload, primaryName, secondaryName, screenClass);
                return;
            }

        case 1: // '\001'
            {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.getConditionalUserProperties(primaryName, secondaryName, (PropertyListener)payload);
                return;
            }

        case 0: // '\0'
            {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.clearConditionalUserProperty(primaryName, secondaryName, (Bundle)payload);
                return;
            }
        }
    }
}
