/*
 * Creates two measurement flags once, when the class loads, from the shared flag source, each with
 * its key name and the boolean argument true.
 */
package unnamed;

public final class SafelistFlags {
    public static final MeasurementFlag storeNullSafelist;
    public static final MeasurementFlag storeSafelist;

    static {
        AvailabilityNotifyTask availabilityNotifyTask = ChannelInfo.flagSource;
        storeNullSafelist = availabilityNotifyTask.createFlag("measurement.service.store_null_safelist", true);
        storeSafelist = availabilityNotifyTask.createFlag("measurement.service.store_safelist", true);
    }
}
