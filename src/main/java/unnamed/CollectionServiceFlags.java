package unnamed;

public final class CollectionServiceFlags {
    // PhenotypeFlags.flagConfig: its resolver chain is held nowhere, so the flag is made by FlagFactory and reads its default.
    public static final Flag UPDATE_WITH_ANALYTICS_FIX_FLAG =
            FlagFactory.INSTANCE.booleanFlag(
                    "measurement.collection.service.update_with_analytics_fix", false);
}
