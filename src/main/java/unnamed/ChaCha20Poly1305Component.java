/*
 * Bundles several unrelated behaviors behind one int kind: proto serialization and parsing of
 * ChaCha20Poly1305 keys and parameters under a fixed type URL, building a cipher primitive from a
 * key, color transfer curves, container creation and a document check. The key and parameter
 * methods are inverses: serializeKey and serializeParameters write the type URL, key bytes and
 * variant, while create and parseParameters check that URL before reading them back. Checked
 * exceptions raised inside interface methods that do not declare them leave through rethrow
 * unwrapped. The static helpers only build a message and throw.
 */
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Executable;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ChaCha20Poly1305Component implements Cancellable, KeySerializer, ClearCacheChecker, PrimitiveFactory, ContainerFactory, ResultFactory, ItemMatcher, ColorTransferFunction, ContainerProvider {
    /**
     * Set once at construction; transform reads it for values 11 through 15 and createContainer
     * for 18 through 25, and each falls back to a default branch for any other value.
     */
    public final int kind;

    public ChaCha20Poly1305Component(int i) {
        this.kind = i;
    }

    public static Class executableClass() {
        return Executable.class;
    }

    /**
     * The message is prefix, then the three objects' string forms, then last converted to a single
     * char, so last 41 appends ')'.
     */
    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third, int last) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) last)
                .toString());
    }

    /**
     * The value's text follows the message; a null value makes toString throw NullPointerException
     * instead of DetailedException.
     */
    public static void throwDetailed(Object value, String message) {
        throw new DetailedException(new StringBuilder(message).append(value.toString()).toString());
    }

    public static Class methodHandleClass() {
        return MethodHandle.class;
    }

    /**
     * Puts both the stream and the rejected read(byte[]) result into the exception message.
     */
    public static void throwInvalidReadResult(int result, Object stream) {
        String message = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    /**
     * Mutates the caller's builder by appending value, then uses the builder's whole contents as
     * the message.
     */
    public static void throwWithSuffix(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Rebuilds a ChaChaKey from a proto serialization: the type URL must match exactly and the
     * parsed proto must be version 0. A parse failure is logged and yields null. A wrong URL goes
     * to ErrorReporter before null is returned.
     */
    @Override
    public final WidgetUtils create(SerializedKey key) {
        try {
            ProtoKeySerialization keyHandle2 = (ProtoKeySerialization) key;
            if (keyHandle2.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                try {
                    if (false) {
                        throw (ProtoParseException) null;
                    }
                    ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(keyHandle2.keyFormat, RegistrySingleton.getInstance());
                    // Any nonzero version throws rather than returning null, and the checked
                    // exception reaches the caller through rethrow.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Key bytes are copied out of the proto into SecretData and wrapped in
                    // UnifiedCallback with 20. They are combined with the converted output prefix
                    // type and the serialization's id requirement.
                    return ChaChaKey.create(ByteStrings.copyFrom(keyHandle2.outputPrefixType), new UnifiedCallback(20, SecretData.fromBytes(keyProto.getKeyData().toByteArray())), keyHandle2.idRequirement);
                } catch (ProtoParseException unused) {
                    NoSuchElements.logError("Parsing ChaCha20Poly1305Key failed");
                    return null;
                }
            }
            ErrorReporter.reportError("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * True only for a writable directory that already holds a child named clear_cache_ignored.csv;
     * the two file checks run first and short-circuit the child lookup.
     */
    @Override
    public final boolean matches(DocumentEntry documentEntry) {
        return documentEntry.document.canWrite() && documentEntry.document.isDirectory() && documentEntry.findChild("clear_cache_ignored.csv") != null;
    }

    /**
     * Copies the raw key bytes into a fresh key proto and serializes it. The result is tagged with
     * the type URL, SYMMETRIC material, the output prefix derived from the parameters' variant,
     * and the key's id requirement, so create can read it back.
     */
    @Override
    public final ProtoKeySerialization serializeKey(WidgetUtils widgetUtils) {
        ChaChaKey chaChaKey = (ChaChaKey) widgetUtils;
        ProtoBuilder builder = ChaChaKeyProto.newBuilder();
        byte[] keyBytes = ((SecretData) chaChaKey.keyMaterial.value).getBytes();
        ProtoBytes keyValue = KeyValueBytes.copyFrom(keyBytes, 0, keyBytes.length);
        // Readies builder.instance for mutation before the static setter writes the key value into
        // it directly.
        builder.copyOnWrite();
        ChaChaKeyProto.setKeyValue((ChaChaKeyProto) builder.instance, keyValue);
        ProtoBytes serialized = ((ChaChaKeyProto) builder.build()).toByteString();
        OutputPrefixKind outputPrefix = ByteStrings.copyOf(chaChaKey.parameters.variant);
        Integer idRequirement = chaChaKey.idRequirement;
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", serialized, KeyMaterialType.SYMMETRIC, outputPrefix, idRequirement);
    }

    /**
     * Kinds 11 and 12 are the sRGB encode and decode curves, exact inverses of each other, and
     * copySign mirrors negative inputs. The other kinds sample Vec3Kt tables.
     */
    @Override
    public final double transform(double value) {
        switch (kind) {
            case 11: {
                double abs = Math.abs(value);
                // Encoding: below 0.0031308 the result is abs times 12.92, written as division by
                // 0.0774. Otherwise it is 1.055 * abs^(1/2.4) - 0.055, so 0.5 gives 0.7492 * 1.055
                // - 0.055 ≈ 0.735.
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, value);
            }
            case 12: {
                double abs = Math.abs(value);
                // Decoding: from 0.04045 up the result is ((abs + 0.055) / 1.055)^2.4, so 0.5
                // gives about 0.214. Smaller inputs are divided by 12.92 through the
                // multiplication.
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, value);
            }
            case 13: {
                // Kinds 13 and 14 read gammaTable, while 15 and every other kind read linearTable,
                // each through its own sampler.
                float[] table = Vec3Kt.table;
                return Vec3Kt.sampleLinear(Vec3Kt.gammaTable, value);
            }
            case 14: {
                float[] table = Vec3Kt.table;
                return Vec3Kt.sampleGamma(Vec3Kt.gammaTable, value);
            }
            case 15: {
                float[] table = Vec3Kt.table;
                return Vec3Kt.sampleBackward(Vec3Kt.linearTable, value);
            }
            default: {
                float[] table = Vec3Kt.table;
                return Vec3Kt.sampleForward(Vec3Kt.linearTable, value);
            }
        }
    }

    /**
     * Returns a new empty container on each call. Kind 18 gives a LockedMap built with true, and
     * 19 to 22 give insertion-ordered, sorted, concurrent and concurrent sorted maps. Kind 23
     * gives a list, 24 and 25 give ordered and sorted sets, and any other kind gives an
     * ArrayDeque.
     */
    @Override
    public final Object createContainer() {
        switch (this.kind) {
            case 18:
                return new LockedMap(true);
            case 19:
                return new LinkedHashMap();
            case 20:
                return new TreeMap();
            case 21:
                return new ConcurrentHashMap();
            case 22:
                return new ConcurrentSkipListMap();
            case 23:
                return new ArrayList();
            case 24:
                return new LinkedHashSet();
            case 25:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    /**
     * CipherSuite.getCipher is called twice: first as a probe whose GeneralSecurityException
     * selects FallbackCipher, then again for the cipher-backed path.
     */
    @Override
    public final Object createPrimitive(WidgetUtils widgetUtils) {
        try {
            ChaChaKey chaChaKey = (ChaChaKey) widgetUtils;
            try {
                CipherSuite.getCipher();
            } catch (GeneralSecurityException unused) {
                // Without a usable cipher, the other implementation is built instead
                byte[] keyBytes = ((SecretData) chaChaKey.keyMaterial.value).getBytes();
                chaChaKey.outputPrefix.toByteArray();
                FallbackCipher fallback = new FallbackCipher();
                new ChaChaBlock(keyBytes, 0);
                return fallback;
            }
            Cipher cipher = CipherSuite.getCipher();
            byte[] keyBytes = ((SecretData) chaChaKey.keyMaterial.value).getBytes();
            chaChaKey.outputPrefix.toByteArray();
            cipher.getProvider();
            CipherSuite cipherSuite = new CipherSuite();
            // When FipsPolicy.allows(1) is true, the key must be exactly 32 bytes or
            // InvalidKeyException leaves through rethrow. When it is false, the error is logged
            // and null is returned, so callers must handle a null primitive.
            if (FipsPolicy.allows(1)) {
                if (keyBytes.length != 32) {
                    throw new InvalidKeyException("The key length in bytes must be 32.");
                }
                new SecretKeySpec(keyBytes, "");
                return cipherSuite;
            }
            NoSuchElements.logError("Can not use ChaCha20Poly1305 in FIPS-mode.");
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts only the ChaCha20Poly1305 type URL and parses the value bytes without keeping the
     * result; only the variant is carried into ChaChaParameters. A malformed value throws
     * GeneralSecurityException with the parse error as cause, and a wrong URL is logged with the
     * URL appended before null is returned.
     */
    @Override
    public final Spec parseParameters(DelegateHolder2 delegateHolder2) throws GeneralSecurityException {
        ChaChaParamsProto chaChaParamsProto = (ChaChaParamsProto) delegateHolder2.secondary;
        if (chaChaParamsProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                ChaChaProtos.parseFrom(chaChaParamsProto.getValue(), RegistrySingleton.getInstance());
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
            }
            KeyVariant variant = ByteStrings.copyFrom(chaChaParamsProto.getVariant());
            return new ChaChaParameters(variant);
        }
        NoSuchElements.logWithMessage(chaChaParamsProto.getTypeUrl(), "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ");
        return null;
    }

    /**
     * Writes the default instance's bytes as the value because only the variant is taken from
     * ChaChaParameters; parseParameters reads back the same URL and variant.
     */
    @Override
    public final DelegateHolder2 serializeParameters(Spec spec) {
        ChaChaParameters chaChaParameters = (ChaChaParameters) spec;
        ParamsProtoBuilder builder = ChaChaParamsProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        builder.setValue(ChaChaProtos.defaultInstance().toByteString());
        builder.setVariant(ByteStrings.copyOf(chaChaParameters.variant));
        return DelegateHolder2.create((ChaChaParamsProto) builder.build());
    }

    // Rethrows checked exceptions from methods whose interfaces do not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unwrapped. The
        // RuntimeException return type only lets callers write throw rethrow(t) as a statement
        // that ends the method.
        throw (T) thrown;
    }
}
