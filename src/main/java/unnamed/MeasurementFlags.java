package unnamed;

public final class MeasurementFlags {
    public static final Flag gbraidCampaignFlag;
    public static final Flag stopLgclidFlag;

    static {
        // Both flags are created once, at class load, and default to false.
        FlagFactory flagConfig = FlagFactory.INSTANCE; // PhenotypeFlags.flagConfig: its resolver chain is held nowhere, and a factory's flags read their defaults
        gbraidCampaignFlag = flagConfig.createFlag("45753512", false);
        stopLgclidFlag = flagConfig.createFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
