package unnamed;

public final class FirstPartyApiFlags {

	/**
	 * Defaults to false when nothing configures this flag.
	 */
	public static final Flag removeConflictingFirstPartyApisFlag = FlagFactory.INSTANCE.defineBooleanFlag("measurement.remove_conflicting_first_party_apis.dev", false); // PhenotypeFlags.flagConfig: its resolver chain is held nowhere, and a factory's flags read their defaults
}
