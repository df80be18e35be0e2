package unnamed;

/**
 * Flags for measurement experiment reporting.
 */

public final class ExperimentReportingFlags {
    // PhenotypeFlags.flagConfig: its resolver chain is held nowhere, so the flags are made by FlagFactory and read their defaults.
    /***
     * Whether passthrough experiment reporting is enabled.
     */

    public static final Flag passthroughReporting = FlagFactory.INSTANCE.defineBooleanFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
    /***
     * Whether phenotype experiment reporting is enabled.
     */
    public static final Flag phenotypeReporting = FlagFactory.INSTANCE.defineBooleanFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);

}
