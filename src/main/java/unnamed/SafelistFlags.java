/*
 * Creates two flags under the measurement.service keys, each passed true, from the shared
 * FlagFactory instance once during static initialization of the class.
 */
package unnamed;

public final class SafelistFlags {
    public static final Flag storeNullSafelist;
    public static final Flag storeSafelist;

    static {
        FlagFactory availabilityNotifyTask = FlagFactory.INSTANCE; // the flag source, as in MeasurementFlags
        storeNullSafelist = availabilityNotifyTask.createFlag("measurement.service.store_null_safelist", true);
        storeSafelist = availabilityNotifyTask.createFlag("measurement.service.store_safelist", true);
    }
}
