package unnamed;

import android.adservices.topics.TopicsManager;
import android.view.WindowInsets;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * One class serves several interfaces, and the variant field picks the behaviour wherever it
 * matters. getPrimitive builds a signer only for variant 1, and every other value gets a verifier.
 */
public final class ProtoSerializationAdapter implements /* KeyParser, ListMapper, TransportComponentFactory, PrimitiveFactory, */ FailureListener {
    /**
     * These shared instances cover variants 12 to 16. registerTransport has cases only for 18 and
     * 19, so all of these fall to its default branch.
     */
    public static final ProtoSerializationAdapter VARIANT_12 = new ProtoSerializationAdapter(12);
    public static final ProtoSerializationAdapter VARIANT_13 = new ProtoSerializationAdapter(13);
    public static final ProtoSerializationAdapter VARIANT_14 = new ProtoSerializationAdapter(14);
    public static final ProtoSerializationAdapter VARIANT_15 = new ProtoSerializationAdapter(15);
    public static final ProtoSerializationAdapter VARIANT_16 = new ProtoSerializationAdapter(16);
    public final int variant;

    public ProtoSerializationAdapter(int i) {
        this.variant = i;
    }

    public static void throwWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * The int is cast to char, so 65 prints as 'A' in the message rather than as the number 65.
     */
    public static void throwWriteIndexOutOfBounds(int i, int index) {
        String msg = "Failed writing " + ((char) i) + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(msg);
    }

    public static TopicsManager asTopicsManager(Object obj) {
        return (TopicsManager) obj;
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwWriteIndexOutOfBoundsAtLong(int i, long j) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + j);
    }

    public static void throwWriteIndexOutOfBoundsAtInt(int i, int i2) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwGeneralSecurity(String str, Object obj, Object obj2) {
        throw rethrow(new GeneralSecurityException(str + obj + obj2));
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(str + obj);
    }

    // create (the RSA-PSS private-key parser): its key record, proto and builder classes are held nowhere in the tree.
//    @Override
//    public WidgetUtils create(SerializedKey key) {
//        try {
//            ProtoKeyRecord keyRecord = (ProtoKeyRecord) key;
//            // Any other type URL is logged and yields null rather than an exception.
//            if (keyRecord.typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
//                try {
//                    RsaSsaPssPrivateKeyProto privateKeyProto = RsaSsaPssPrivateKeyProto.parseFrom(keyRecord.keyFormat, HashesMap.getInstance());
//                    // A version-check GeneralSecurityException is not caught below. It leaves
//                    // through rethrow as a checked exception, while parse failures return null.
//                    if (privateKeyProto.getVersion() != 0) {
//                        throw new GeneralSecurityException("Only version 0 keys are accepted");
//                    }
//                    RsaSsaPssPublicKeyProto publicKeyProto = privateKeyProto.getPublicKey();
//                    // The nested public key is version-checked on its own, so a version-0 private
//                    // key carrying a newer public key is still rejected.
//                    if (publicKeyProto.getVersion() != 0) {
//                        throw new GeneralSecurityException("Only version 0 keys are accepted");
//                    }
//                    BigInteger modulus = LifecycleScope.toBigInteger(publicKeyProto.getN().toByteArray());
//                    // The modulus size comes from n itself, e.g. a 256-byte n with its top bit set
//                    // gives 2048.
//                    int modulusBits = modulus.bitLength();
//                    BigInteger publicExponent = LifecycleScope.toBigInteger(publicKeyProto.getE().toByteArray());
//                    RsaSsaPssParametersBuilder paramsBuilder = RsaSsaPssParams.builder();
//                    EnumConverter hashConverter = ProtoConverters.HASH_TYPE_CONVERTER;
//                    paramsBuilder.sigHash = (ParamsHashType) hashConverter.fromProtoEnum(publicKeyProto.getParams().getSigHash());
//                    paramsBuilder.mgf1Hash = (ParamsHashType) hashConverter.fromProtoEnum(publicKeyProto.getParams().getMgf1Hash());
//                    paramsBuilder.publicExponent = publicExponent;
//                    paramsBuilder.modulusSizeBits = modulusBits;
//                    paramsBuilder.setSaltLength(publicKeyProto.getParams().getSaltLength());
//                    // The output prefix type of the record, not the proto, sets the key variant.
//                    paramsBuilder.variant = (KeyVariant) ProtoConverters.VARIANT_CONVERTER.fromProtoEnum(keyRecord.outputPrefixType);
//                    RsaSsaPssParams params = paramsBuilder.build();
//                    KeyBuilder publicKeyBuilder = new KeyBuilder(6, false);
//                    publicKeyBuilder.parameters = params;
//                    publicKeyBuilder.modulus = modulus;
//                    // The id requirement comes from the serialized record and is kept on the
//                    // public key.
//                    publicKeyBuilder.idRequirement = keyRecord.idRequirement;
//                    ResolvedKey publicKey = publicKeyBuilder.buildRsaSsaPssKey();
//                    RsaSsaPssPrivateKeyBuilder privateKeyBuilder = new RsaSsaPssPrivateKeyBuilder();
//                    privateKeyBuilder.privateExponent = null;
//                    privateKeyBuilder.primeP = null;
//                    privateKeyBuilder.primeQ = null;
//                    privateKeyBuilder.primeExpP = null;
//                    privateKeyBuilder.primeExpQ = null;
//                    privateKeyBuilder.crtCoefficient = null;
//                    privateKeyBuilder.publicKey = publicKey;
//                    SecretValueHolder primeP = ProtoConverters.toHolder(privateKeyProto.getP());
//                    SecretValueHolder primeQ = ProtoConverters.toHolder(privateKeyProto.getQ());
//                    privateKeyBuilder.primeP = primeP;
//                    privateKeyBuilder.primeQ = primeQ;
//                    privateKeyBuilder.privateExponent = ProtoConverters.toHolder(privateKeyProto.getD());
//                    SecretValueHolder primeExpP = ProtoConverters.toHolder(privateKeyProto.getDp());
//                    SecretValueHolder primeExpQ = ProtoConverters.toHolder(privateKeyProto.getDq());
//                    privateKeyBuilder.primeExpP = primeExpP;
//                    privateKeyBuilder.primeExpQ = primeExpQ;
//                    privateKeyBuilder.crtCoefficient = ProtoConverters.toHolder(privateKeyProto.getCrt());
//                    return privateKeyBuilder.build();
//                } catch (ProtoParseException | IllegalArgumentException unused) {
//                    SecurityErrors.logError("Parsing RsaSsaPssPrivateKey failed");
//                    return null;
//                }
//            }
//            SecurityErrors.logWithTypeUrl(keyRecord.typeUrl, "Wrong type URL in call to RsaSsaPssProtoSerialization.parsePrivateKey: ");
//            return null;
//        } catch (Throwable th) {
//            // Rethrows unchanged, so callers see the original type, checked or not, never a
//            // wrapper.
//            throw rethrow(th);
//        }
//    }

    public Object convertWorkInfos(Object obj) {
        List listInput = (List) obj;
        // A null list maps to null, not to an empty list.
        // The work-spec record, the tree's WorkSpec (FontRequest) and the WorkInfo it maps to are held nowhere: a list maps to null.
//        if (listInput != null) {
//            Iterable<WorkSpecRecord> specs = (Iterable<WorkSpecRecord>) listInput;
//            // Falls back to a capacity of 10 when the input size cannot be taken.
//            int capacity = CollectionHelpers.sizeOrDefault(specs, 10);
//            ArrayList list = new ArrayList(capacity);
//            for (WorkSpecRecord workSpec : specs) {
//                List outputs = workSpec.progressValues;
//                WorkState state = workSpec.state;
//                // Only the first progress entry is used. With no entries, progress is Data.EMPTY.
//                Data progress = !((Collection) outputs).isEmpty() ? (Data) outputs.get(0) : Data.EMPTY;
//                // A malformed id makes UUID.fromString throw and aborts the whole conversion.
//                UUID workId = UUID.fromString(workSpec.id);
//                // Tags are copied into a new set, so later changes to the spec's tag collection do
//                // not reach the WorkInfo.
//                HashSet tags = new HashSet((Collection) workSpec.tags);
//                Data outputData = workSpec.outputData;
//                int runAttemptCount = workSpec.runAttemptCount;
//                int generation = workSpec.generation;
//                WorkRequestSpec constraints = workSpec.constraints;
//                long initialDelay = workSpec.lastEnqueueTime;
//                long intervalDuration = workSpec.intervalDuration;
//                // A zero interval yields no PeriodicityInfo. The same test drives isPeriodic
//                // below.
//                PeriodicityInfo periodicityInfo = intervalDuration != 0 ? new PeriodicityInfo(intervalDuration, workSpec.flexDuration) : null;
//                long nextRunTime;
//                if (state == WorkState.ENQUEUED) {
//                    ProtoSerializationAdapter scheduleAdapter = FontRequest.adapter;
//                    // This is true once the work has run at least once.
//                    boolean isFirstAttempt = state == WorkState.ENQUEUED && runAttemptCount > 0;
//                    int backoffPolicy = workSpec.backoffPolicy;
//                    long backoffDelayDuration = workSpec.backoffDelay;
//                    long periodStartTime = workSpec.periodStart;
//                    int periodCount = workSpec.periodicCount;
//                    boolean isPeriodic = intervalDuration != 0;
//                    nextRunTime = LifecycleScope.computeNextRunTime(isFirstAttempt, runAttemptCount, backoffPolicy, backoffDelayDuration, periodStartTime, periodCount, isPeriodic, initialDelay, workSpec.flexDuration, intervalDuration, workSpec.nextScheduleOffset);
//                } else {
//                    // Work that is not ENQUEUED reports Long.MAX_VALUE as its next run time.
//                    nextRunTime = Long.MAX_VALUE;
//                }
//                list.add(new WorkInfo(workId, state, tags, outputData, progress, runAttemptCount, generation, constraints, initialDelay, periodicityInfo, nextRunTime, workSpec.stopReason));
//            }
//            return list;
//        }
        return null;
    }

    // registerTransport: its factory type and the transport registrar's obfuscated members are held nowhere.
//    @Override
//    public Object registerTransport(SessionHolder transportFactory) {
//        switch (this.variant) {
//            case 18:
//                return TransportRegistrar.毊(transportFactory);
//            case 19:
//                return TransportRegistrar.灡(transportFactory);
//            default:
//                return TransportRegistrar.驎(transportFactory);
//        }
//    }

    /**
     * Failures are dropped, with nothing logged or rethrown.
     */
    @Override
    public void onFailure(Exception ex) {
    }

    // getPrimitive (the RSA-PSS signer/verifier factory): its key, signer and verifier classes are held nowhere in the tree.
//    @Override
//    public Object getPrimitive(WidgetUtils keyHandle) {
//        try {
//            KeyVariant tinkVariant = KeyVariant.TINK;
//            switch (this.variant) {
//                case 1: {
//                    RsaPrivateKeyHandle key = (RsaPrivateKeyHandle) keyHandle;
//                    RsaSsaPssSigner signer;
//                    try {
//                        // The fallback below runs only when create reports
//                        // NoSuchProviderException.
//                        signer = RsaSsaPssSigner.create(key);
//                    } catch (NoSuchProviderException ex) {
//                        KeyFactory kf = (KeyFactory) JceProviders.INSTANCE.engine.getKeyFactory("RSA");
//                        ResolvedKey publicKey = key.publicKey;
//                        BigInteger modulus = publicKey.modulus;
//                        RsaSsaPssParams params = publicKey.primitive;
//                        BigInteger publicExponent = params.publicExponent;
//                        // Rebuilds a JCE CRT private key from the stored parts. Each holder's
//                        // value must be a BigInteger.
//                        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) kf.generatePrivate(new RSAPrivateCrtKeySpec(modulus, publicExponent, (BigInteger) key.privateExponent.value, (BigInteger) key.primeP.value, (BigInteger) key.primeQ.value, (BigInteger) key.primeExpP.value, (BigInteger) key.primeExpQ.value, (BigInteger) key.crtCoefficient.value));
//                        HashType sigHash = (HashType) RsaSsaConstants.DEFAULT_HASH_CONVERTER.toHashType(params.sigHash);
//                        HashType mgf1Hash = (HashType) RsaSsaConstants.DEFAULT_HASH_CONVERTER.toHashType(params.mgf1Hash);
//                        int saltLength = params.saltLength;
//                        key.getOutputPrefix().toBytes();
//                        params.variant.equals(tinkVariant);
//                        signer = new RsaSsaPssSigner();
//                        // RSA-PSS is refused when only FIPS algorithms are allowed.
//                        if (FipsMode.isFipsOnly()) {
//                            SecurityErrors.logError("Can not use RSA PSS in FIPS-mode, as BoringCrypto module is not available.");
//                            throw null;
//                        }
//                        RsaValidators.validateSignatureHash(sigHash);
//                        // The signature hash and the MGF1 hash must be the same.
//                        if (!sigHash.equals(mgf1Hash)) {
//                            SecurityErrors.logError("sigHash and mgf1Hash must be the same");
//                            throw null;
//                        }
//                        // The modulus size and the public exponent are checked on the rebuilt key,
//                        // not on the stored parameters.
//                        RsaValidators.validateModulusSize(privateKey.getModulus().bitLength());
//                        RsaValidators.validatePublicExponent(privateKey.getPublicExponent());
//                        KeyFactory kf2 = (KeyFactory) JceProviders.INSTANCE.engine.getKeyFactory("RSA");
//                        BigInteger derivedModulus = privateKey.getModulus();
//                        BigInteger derivedExponent = privateKey.getPublicExponent();
//                        RSAPublicKey derivedPublicKey = (RSAPublicKey) kf2.generatePublic(new RSAPublicKeySpec(derivedModulus, derivedExponent));
//                    }
//                    return signer;
//                }
//                default: {
//                    ResolvedKey verifierKey = (ResolvedKey) keyHandle;
//                    EnumConverter hashConverter = RsaSsaConstants.DEFAULT_HASH_CONVERTER;
//                    Object verifier;
//                    try {
//                        // As with signing, the hand-built verifier below is used only on
//                        // NoSuchProviderException.
//                        verifier = RsaSsaPssVerifier.create(verifierKey);
//                    } catch (NoSuchProviderException ex) {
//                        KeyFactory kf = (KeyFactory) JceProviders.INSTANCE.engine.getKeyFactory("RSA");
//                        BigInteger modulus = verifierKey.modulus;
//                        RsaSsaPssParams params = verifierKey.primitive;
//                        BigInteger publicExponent = params.publicExponent;
//                        RSAPublicKey publicKey = (RSAPublicKey) kf.generatePublic(new RSAPublicKeySpec(modulus, publicExponent));
//                        HashType sigHash = (HashType) hashConverter.toHashType(params.sigHash);
//                        HashType mgf1Hash = (HashType) hashConverter.toHashType(params.mgf1Hash);
//                        int saltLength = params.saltLength;
//                        // The key's output prefix is passed to the verifier primitive.
//                        byte[] outputPrefix = verifierKey.keyInfo.toBytes();
//                        // The TINK variant gets one constant byte suffix and every other variant
//                        // gets the other. The choice depends only on equality with
//                        // KeyVariant.TINK.
//                        byte[] messageSuffix = params.variant.equals(tinkVariant) ? RsaSsaConstants.TINK_PREFIX_BYTES : RsaSsaConstants.RAW_PREFIX_BYTES;
//                        verifier = new RsaSsaPssVerifierPrimitive(publicKey, sigHash, mgf1Hash, saltLength, outputPrefix, messageSuffix);
//                    }
//                    return verifier;
//                }
//            }
//        } catch (Throwable th) {
//            // Checked exceptions from key conversion pass through unwrapped, even though
//            // getPrimitive declares none.
//            throw rethrow(th);
//        }
//    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
