/*
 * Builds a fixed set of EAX, GCM, identifier and PRF parameter objects once, when the class is
 * first initialized, and exposes them as static constants. Each object is built in its own try
 * block, in a fixed order, into a local variable. A failure is reported through
 * ExceptionUtils.unexpected and leaves the labelled block. The locals are copied into the final
 * fields only after the block, because a blank static final must be assigned exactly once on every
 * path, including the early exits.
 */
package unnamed;

public abstract class KeyTemplates {

    public static final PrfKeyParameters defaultPrfKey;

    public static final PrfKeyParameters prfKey192;

    public static final PrfKeyParameters prfKey256;

    public static final PrfKeyParameters prfKey128;

    public static final Identifier hkdfParams256;

    public static final Identifier hkdfParams128;

    public static final GcmParameters params256;

    public static final GcmParameters params128;

    public static final EaxParameters keyTemplate256;

    public static final EaxParameters keyTemplate128;

    static {
        EaxParameters eax128 = null;
        EaxParameters eax256 = null;
        GcmParameters gcm128 = null;
        GcmParameters gcm256 = null;
        Identifier identifier128 = null;
        Identifier identifier256 = null;
        PrfKeyParameters prf128 = null;
        PrfKeyParameters prf256 = null;
        PrfKeyParameters prf192 = null;
        PrfKeyParameters prfDefault = null;

        // The first failure leaves that template and all later ones null.
        init:
        {
            try {
                CipherParametersBuilder it = EaxParameters.builder();

                it.setDefaultIvSize();
                // A 16-byte key gives the 128 template; the next block differs only in its 32-byte
                // key.
                it.setKeySize(16);
                it.resetBlockSize();
                it.variant = EaxVariant.DEFAULT;

                eax128 = it.buildAesEaxParameters();
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                CipherParametersBuilder it = EaxParameters.builder();

                it.setDefaultIvSize();
                it.setKeySize(32);
                it.resetBlockSize();
                it.variant = EaxVariant.DEFAULT;

                eax256 = it.buildAesEaxParameters();
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                CipherParametersBuilder it = GcmParameters.builder();

                // GCM sets an explicit 16-byte IV, where EAX used the builder's default IV size.
                it.setIvSize(16);
                it.setKeySize(16);
                it.resetBlockSize();
                it.variant = GcmVariant.DEFAULT;

                gcm128 = it.buildAesGcmParameters();
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                CipherParametersBuilder it = GcmParameters.builder();

                it.setIvSize(16);
                it.setKeySize(32);
                it.resetBlockSize();
                it.variant = GcmVariant.DEFAULT;

                gcm256 = it.buildAesGcmParameters();
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                IdentifierBuilder it = Identifier.builder();

                // Both identifier templates use a 32-byte MAC key and a 16-byte IV, and the tag
                // size follows the key size: 16 here and 32 in the next block.
                it.setKeySize(16);
                it.setMacKeySize(32);
                it.setTagSize(16);
                it.setIvSize(16);
                it.hashType = HashType.FOR_IDENTIFIER;
                it.variant = IdentifierVariant.DEFAULT;

                identifier128 = it.build();
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                IdentifierBuilder it = Identifier.builder();

                it.setKeySize(32);
                it.setMacKeySize(32);
                it.setTagSize(32);
                it.setIvSize(16);
                it.hashType = HashType.FOR_IDENTIFIER;
                it.variant = IdentifierVariant.DEFAULT;

                identifier256 = it.build();
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                // The second argument is 12 for the 128 and 256 forms and 8 for the 192 form,
                // which also reuses the FOR_PRF_256 hash type.
                prf128 = PrfKeyParameters.create(HashType.FOR_PRF_128, 12);
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                prf256 = PrfKeyParameters.create(HashType.FOR_PRF_256, 12);
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            try {
                prf192 = PrfKeyParameters.create(HashType.FOR_PRF_256, 8);
            } catch (Exception e) {
                ExceptionUtils.unexpected(e);
                break init;
            }

            // The default PRF template is the same object as prfKey192, so both fields stay null
            // together if any earlier step fails.
            prfDefault = prf192;
        }

        keyTemplate128 = eax128;

        keyTemplate256 = eax256;

        params128 = gcm128;

        params256 = gcm256;

        hkdfParams128 = identifier128;

        hkdfParams256 = identifier256;

        prfKey128 = prf128;

        prfKey256 = prf256;

        prfKey192 = prf192;

        defaultPrfKey = prfDefault;
    }
}
