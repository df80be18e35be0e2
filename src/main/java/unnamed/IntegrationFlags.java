package unnamed;

public final class IntegrationFlags {

    // PhenotypeFlags.flagConfig: its resolver chain is held nowhere, so the flag is made by FlagFactory and reads its default.
    public static final Flag DISABLE_FIREBASE_INSTANCE_ID =
            FlagFactory.INSTANCE.createFlag("measurement.integration.disable_firebase_instance_id", false);
}
