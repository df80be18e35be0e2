package unnamed;

public final class MeasurementFlags4 {
    public static final Flag UPDATE_WITH_ANALYTICS_FIX_FLAG =
            PhenotypeFlags.flagConfig.booleanFlag(
                    "measurement.collection.service.update_with_analytics_fix", false);
}
