package unnamed;

public final class IntegrationFlags {

    public static final Flag DISABLE_FIREBASE_INSTANCE_ID =
            PhenotypeFlags.flagConfig.createFlag("measurement.integration.disable_firebase_instance_id", false);
}
