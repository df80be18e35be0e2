package unnamed;

/**
 * Flags for measurement experiment reporting.
 */

public final class MeasurementFlags2 {
    /***
     * Whether passthrough experiment reporting is enabled.
     */

    public static final Flag passthroughReporting = PhenotypeFlags.flagConfig.defineBooleanFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
    /***
     * Whether phenotype experiment reporting is enabled.
     */
    public static final Flag phenotypeReporting = PhenotypeFlags.flagConfig.defineBooleanFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);

}
