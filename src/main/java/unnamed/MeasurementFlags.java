/*
 * Creates two boolean flags once, at class load, from the shared PhenotypeFlags factory, both
 * defaulting to false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final Flag gbraidCampaignFlag;
    public static final Flag stopLgclidFlag;

    static {
        FlagFactory flagConfig = PhenotypeFlags.flagConfig;
        gbraidCampaignFlag = flagConfig.createFlag("45753512", false);
        stopLgclidFlag = flagConfig.createFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
