/*
 * Defines the remove-conflicting-first-party-APIs measurement flag, which defaults to false.
 */
package unnamed;

public final class MeasurementFlags3 {

	public static final Flag removeConflictingFirstPartyApisFlag = PhenotypeFlags.flagConfig.defineBooleanFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
