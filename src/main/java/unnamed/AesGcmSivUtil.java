/*
 * Collects unrelated static helpers that share one abstract class. Proto serialization converts
 * AES-GCM-SIV parameters and keys, and KMS envelope parameters, to and from type-URL-tagged
 * records, and enum mappers translate between variants and output-prefix types. The remaining code
 * covers a JCA provider lookup, varint output, pointer and scroll predicates, the transfer of
 * modifier-collected layout state onto a RemoteViews view, several Compose-style functions that
 * track argument changes in dirty bit masks, and a bridge from a task to a suspending
 * continuation. The only shared state is the static parser and handler entries, which are built
 * once when the class loads.
 */
package unnamed;

import ads_mobile_sdk.cf4;
import ads_mobile_sdk.me4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * Subclasses must supply setDrawableScale and getDrawableScale; every other member is static and
 * needs no instance.
 */
public abstract class AesGcmSivUtil {
    /**
     * Nothing in this class assigns or reads this field or serviceRegistry, so other code sets and
     * reads them.
     */
    public static InstanceHolder instanceHolder;
    public static ServiceRegistry serviceRegistry;

    /**
     * These four entries all carry the AES-GCM-SIV key type URL or class, and each wraps a
     * ParseFunction with its own tag byte so each entry gets separate behaviour.
     */
    public static final ParametersParser aesGcmSivParamsParser;
    public static final TypeEntry aesGcmSivKeyType;
    public static final KeyParser aesGcmSivKeyParser;
    public static final NamedHandler aesGcmSivKeyFormat;

    /**
     * findProvider tries these names in this order and returns the first one that is installed, so
     * earlier names take precedence.
     */
    public static final String[] openSslProviderNames = { "AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt" };

    /**
     * These are the KMS envelope counterparts of the AES-GCM-SIV entries above, backed by
     * SerializeFunction instances with tags 20 to 23.
     */
    public static final ParametersParser kmsEnvelopeParamsParser;
    public static final TypeEntry kmsEnvelopeKeyType;
    public static final KeyParser kmsEnvelopeKeyParser;
    public static final NamedHandler kmsEnvelopeKeyFormat;

    /**
     * A shared zero-length array that callers can hand out instead of allocating a new empty array
     * each time.
     */
    public static final long[] EMPTY_LONGS;
    public static final SharedLambda sharedLambda;

    static {
        // The static initializer runs once at class load, so every entry exists before any static
        // method here runs.
        aesGcmSivParamsParser = new ParametersParser(AesGcmSivParameters.class, new ParseFunction((byte)17));
        aesGcmSivKeyType = new TypeEntry("type.googleapis.com/google.crypto.tink.AesGcmSivKey", new ParseFunction((byte)18));
        aesGcmSivKeyParser = new KeyParser(AesGcmSivKey.class, new ParseFunction((byte)19));
        aesGcmSivKeyFormat = new NamedHandler("type.googleapis.com/google.crypto.tink.AesGcmSivKey", new ParseFunction((byte)20));

        kmsEnvelopeParamsParser = new ParametersParser(KmsEnvelopeParameters.class, new SerializeFunction((byte)20));
        kmsEnvelopeKeyType = new TypeEntry("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", new SerializeFunction((byte)21));
        kmsEnvelopeKeyParser = new KeyParser(KmsEnvelopeKey.class, new SerializeFunction((byte)22));
        kmsEnvelopeKeyFormat = new NamedHandler("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", new SerializeFunction((byte)23));

        EMPTY_LONGS = new long[0];
        sharedLambda = new SharedLambda((byte)15);
    }

    public AesGcmSivUtil() {}

    /**
     * The int argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public AesGcmSivUtil(int unused) {}

    /**
     * Turns a type-URL-tagged record into AesGcmSivParameters. The key size comes from the proto
     * and the variant comes from the record's output prefix through toVariant, which throws for
     * unmapped prefixes. If the logging call for a wrong type URL or a non-zero version returns,
     * the method falls through and returns null.
     */
    public static AesGcmSivParameters parseParameters(ItemData itemData) throws GeneralSecurityException {
        if (!((String)itemData.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            Logger2.logError(EnumUtils.concat("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ", (String)itemData.typeUrl));
        } else {
            AesGcmSivParamsProto proto;
            try {
                // A malformed payload surfaces as a GeneralSecurityException that wraps the parse
                // error, so callers only need to handle one exception type.
                proto = AesGcmSivParamsProto.parseFrom((ByteString)itemData.value, ExtensionRegistry.getEmptyRegistry());
            } catch (ProtoParseException exception) {
                throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", exception);
            }
            // Only version 0 protos are turned into parameters; any other version goes to the log
            // call below.
            if (proto.getVersion() == 0) {
                PurchaseListener lsn = AesGcmSivParameters.newBuilder();
                lsn.setKeySize(proto.getKeySize());
                lsn.variant = AesGcmSivUtil.toVariant((OutputPrefixType)itemData.outputPrefix);
                return lsn.build();
            }

            InsetsUtils.logError("Only version 0 parameters are accepted");
        }

        return null;
    }

    /**
     * Calls variantToPrefix first, so an unsupported variant throws before any proto is built.
     * Only the key size goes into the proto; the variant travels in the record's output prefix.
     */
    public static ItemData serializeParameters(AesGcmSivParameters parameters) throws GeneralSecurityException {
        OutputPrefixType prefix = AesGcmSivUtil.variantToPrefix(parameters.variant);
        ProtoBuilder builder = AesGcmSivParamsProto.newBuilder();
        int keySize = parameters.keySize;
        builder.clear();
        ((AesGcmSivParamsProto)builder.instance).setKeySize(keySize);
        return ItemData.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", prefix,
                ((AesGcmSivParamsProto)builder.build()).toByteString());
    }

    /**
     * Copies the raw secret bytes into the key proto through a coded input and emits them as
     * SYMMETRIC key data. The output prefix comes from the key's variant and the ID requirement is
     * passed through unchanged, possibly null.
     */
    public static ViewModelDelegate serializeKey(AesGcmSivKey key) throws GeneralSecurityException {
        ProtoBuilder builder = AesGcmSivKeyProto.newBuilder();
        byte[] keyBytes = ((SecretBytes)key.secretHolder.value).toByteArray();
        CodedInput codedInput = ByteString.newCodedInput(keyBytes, 0, keyBytes.length);
        builder.clear();
        ((AesGcmSivKeyProto)builder.instance).mergeFrom(codedInput);
        return ViewModelDelegate.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey",
                ((AesGcmSivKeyProto)builder.build()).toByteString(),
                KeyMaterialType.SYMMETRIC, AesGcmSivUtil.variantToPrefix(key.parameters.variant), key.idRequirement);
    }

    /**
     * Rebuilds an AesGcmSivKey from key data. The key size is taken from the length of the stored
     * key value, not from any separate field, so a 32-byte value produces a key size of 32. A
     * parse error is logged and leads to null, while a non-zero version throws.
     */
    public static AesGcmSivKey parseKey(ViewModelDelegate keyData) throws GeneralSecurityException {
        if (!((String)keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            Logger2.logError("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        } else {
            try {
                AesGcmSivKeyProto proto = AesGcmSivKeyProto.parseFrom((ByteString)keyData.value, ExtensionRegistry.getEmptyRegistry());
                if (proto.getVersion() == 0) {
                    PurchaseListener listener = AesGcmSivParameters.newBuilder();
                    listener.setKeySize(proto.getKeyValue().size());
                    listener.variant = AesGcmSivUtil.toVariant((OutputPrefixType)keyData.outputPrefix);
                    AesGcmSivParameters params = listener.build();
                    // The builder's secret and ID requirement are cleared first and then filled
                    // from the proto bytes and the record, so nothing from an earlier use of the
                    // builder carries over.
                    SecondKind second = new SecondKind((byte)6, false);
                    second.secret = null;
                    second.idRequirement = null;
                    second.parameters = params;
                    byte[] keyBytes = proto.getKeyValue().toByteArray();
                    second.secret = new SecretHolder(SecretBytes.copyFrom(keyBytes));
                    second.idRequirement = (Integer)keyData.idRequirement;
                    return second.build();
                } else {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (ProtoParseException ex) {
                InsetsUtils.logError("Parsing AesGcmSivKey failed");
            }
        }

        return null;
    }

    /**
     * Maps VARIANT_0 to PREFIX_0, VARIANT_1 to PREFIX_2 and VARIANT_2 to PREFIX_1, and throws for
     * any other variant. Because equals is called on the argument, a null variant throws
     * NullPointerException rather than GeneralSecurityException.
     */
    public static OutputPrefixType variantToPrefix(VariantEnum variant) throws GeneralSecurityException {
        if (variant.equals(VariantEnum.VARIANT_0)) {
            return OutputPrefixType.PREFIX_0;
        }
        if (variant != VariantEnum.VARIANT_1) {
            if (variant != VariantEnum.VARIANT_2) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            return OutputPrefixType.PREFIX_1;
        }
        return OutputPrefixType.PREFIX_2;
    }

    /**
     * Needs a KmsClient in the registry; without one it logs and returns null. The client's key
     * data for the DEK parameters is packed into a params proto (its type URL as kek URI, its
     * value and its mapped prefix), serialized, parsed back and then wrapped together with the
     * envelope's own kekUri into the key proto.
     */
    public static KmsEnvelopeKeyProto toProtoParameters(KmsEnvelopeParameters parameters) throws GeneralSecurityException {
        KeyParameters keyParameters = parameters.key;
        KmsClient kmsClient = (KmsClient)Registry.INSTANCE.getPrimitive(KmsClient.class);
        if (kmsClient != null) {
            ItemData itemData = kmsClient.createKeyData(keyParameters);
            ProtoBuilder builder = KmsEnvelopeParamsProto.newBuilder();

            String kekUri = (String)itemData.typeUrl;
            builder.clear();
            ((KmsEnvelopeParamsProto)builder.instance).setKekUri(kekUri);
            ByteString dekParameters = (ByteString)itemData.value;
            builder.clear();
            ((KmsEnvelopeParamsProto)builder.instance).setDekParameters(dekParameters);
            DekPrefixType dekPrefixType = ThemeUtil.toDekPrefixType((OutputPrefixType)itemData.outputPrefix);
            builder.clear();
            ((KmsEnvelopeParamsProto)builder.instance).setDekOutputPrefixType(dekPrefixType);
            byte[] proto = ((KmsEnvelopeParamsProto)builder.build()).toByteArray();

            try {
                // The params are parsed back from their own serialized bytes, so a parse failure
                // here comes out as the KmsEnvelopeAeadKeyFormat error.
                KmsEnvelopeParamsProto kemParams = KmsEnvelopeParamsProto.parseFrom(proto, ExtensionRegistry.getEmptyRegistry());
                ProtoBuilder keyBuilder = KmsEnvelopeKeyProto.newBuilder();
                String uri = parameters.kekUri;
                keyBuilder.clear();
                ((KmsEnvelopeKeyProto)keyBuilder.instance).setKekUri(uri);
                keyBuilder.clear();
                ((KmsEnvelopeKeyProto)keyBuilder.instance).setParams(kemParams);
                return (KmsEnvelopeKeyProto)keyBuilder.build();
            } catch (ProtoParseException parseException) {
                throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", parseException);
            }
        } else {
            InsetsUtils.logError("Provided configuration cannot be used to serialize in ProtoParametersFormat.");
            return null;
        }
    }

    /**
     * Reverses toProtoParameters. The DEK parameters are decoded through the registry, a parsing
     * strategy is picked from their concrete class, the encoding mode comes from the output
     * prefix, and the envelope fields are validated before the KmsEnvelopeParameters is built.
     */
    public static KmsEnvelopeParameters parseKmsEnvelopeKey(KmsEnvelopeKeyProto keyProto, OutputPrefixType prefixType) throws GeneralSecurityException {
        EncodingMode variant = EncodingMode.DEFAULT;
        Parameters dekKeyFormat;

        try {
            ProtoBuilder ap = KmsEnvelopeParamsProto.newBuilder();
            String typeUrl = keyProto.getParams().getKekUri();
            ap.clear();
            ((KmsEnvelopeParamsProto)ap.instance).setKekUri(typeUrl);
            ByteString dekParams = keyProto.getParams().getDekParameters();
            ap.clear();
            ((KmsEnvelopeParamsProto)ap.instance).setDekParameters(dekParams);
            // The DEK prefix is forced to RAW whatever the stored proto holds, so the registry
            // always decodes the DEK parameters in their raw form.
            DekPrefixType prefix2 = DekPrefixType.RAW;
            ap.clear();
            ((KmsEnvelopeParamsProto)ap.instance).setDekOutputPrefixType(prefix2);
            byte[] serialized = ((KmsEnvelopeParamsProto)ap.build()).toByteArray();
            dekKeyFormat = ParametersSerialization.parseParameters(serialized, Registry.INSTANCE);
        } catch (GeneralSecurityException exception) {
            throw new GeneralSecurityException("Unsupported DEK parameters when parsing " +
                    String.valueOf(keyProto.getParams()), exception);
        }

        OutputPrefixType strategy;
        // Each supported DEK parameter class maps to one fixed prefix. For example,
        // AesGcmSivParameters selects PREFIX_4, and any class not listed throws.
        if (dekKeyFormat instanceof DekParamsOne) {
            strategy = OutputPrefixType.PREFIX_9;
        } else if (dekKeyFormat instanceof DekParamsTwo) {
            strategy = OutputPrefixType.PREFIX_8;
        } else if (dekKeyFormat instanceof DekParamsThree) {
            strategy = OutputPrefixType.PREFIX_7;
        } else if (dekKeyFormat instanceof DekParamsFour) {
            strategy = OutputPrefixType.PREFIX_6;
        } else if (dekKeyFormat instanceof DekParamsFive) {
            strategy = OutputPrefixType.PREFIX_5;
        } else if (dekKeyFormat instanceof AesGcmSivParameters) {
            strategy = OutputPrefixType.PREFIX_4;
        } else {
            throw new GeneralSecurityException("Unsupported DEK parameters when parsing " +
                    String.valueOf(dekKeyFormat));
        }

        // PREFIX_0 selects ALTERNATE and PREFIX_1 keeps DEFAULT; every other prefix type is
        // rejected.
        if (prefixType == OutputPrefixType.PREFIX_0) {
            variant = EncodingMode.ALTERNATE;
        } else if (prefixType != OutputPrefixType.PREFIX_1) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType);
        }

        String kekUri = keyProto.getKekUri();
        KeyParameters dekParameters = (KeyParameters)dekKeyFormat;
        // The checks run in this order: kekUri, then DEK parameters present, then no ID
        // requirement, and the first one that fails is the one logged.
        if (kekUri != null) {
            if (dekParameters != null) {
                if (!dekParameters.hasIdRequirement()) {
                    // The strategy has to match the class that selected it; when it does not, the
                    // error names both the strategy label and the parameters.
                    if (strategy == OutputPrefixType.PREFIX_9 && dekParameters instanceof DekParamsOne ||
                            strategy == OutputPrefixType.PREFIX_8 && dekParameters instanceof DekParamsTwo ||
                            strategy == OutputPrefixType.PREFIX_7 && dekParameters instanceof DekParamsThree ||
                            strategy == OutputPrefixType.PREFIX_6 && dekParameters instanceof DekParamsFour ||
                            strategy == OutputPrefixType.PREFIX_5 && dekParameters instanceof DekParamsFive ||
                            strategy == OutputPrefixType.PREFIX_4 && dekParameters instanceof AesGcmSivParameters) {
                        return new KmsEnvelopeParameters(variant, kekUri, strategy, dekParameters);
                    } else {
                        throw new GeneralSecurityException(TextJoiner.join("Cannot use parsing strategy ", strategy.label,
                                " when new keys are picked according to ", String.valueOf(dekParameters), "."));
                    }
                } else {
                    InsetsUtils.logError("dekParametersForNewKeys must not have ID Requirements");
                    return null;
                }
            } else {
                InsetsUtils.logError("dekParametersForNewKeys must be set");
                return null;
            }
        } else {
            InsetsUtils.logError("kekUri must be set");
            return null;
        }
    }

    /**
     * Indices 0 to 5 map to KIND_1 through KIND_6 in order. Any other value, including negatives,
     * falls back to KIND_1, so 7 gives KIND_1.
     */
    public static final Variant toOutputPrefix(int variant) {
        return variant == 0 ? VariantKind.KIND_1 :
                variant == 1 ? VariantKind.KIND_2 :
                variant == 2 ? VariantKind.KIND_3 :
                variant == 3 ? VariantKind.KIND_4 :
                variant == 4 ? VariantKind.KIND_5 :
                variant == 5 ? VariantKind.KIND_6 :
                        VariantKind.KIND_1;
    }

    /**
     * Maps PREFIX_0 to VARIANT_0, PREFIX_2 and PREFIX_3 to VARIANT_1, and PREFIX_1 to VARIANT_2,
     * and throws for anything else. PREFIX_3 therefore does not survive a round trip: it becomes
     * VARIANT_1, which variantToPrefix turns into PREFIX_2.
     */
    public static VariantEnum toVariant(OutputPrefixType prefixType) throws GeneralSecurityException {
        if (prefixType == OutputPrefixType.PREFIX_0) {
            return VariantEnum.VARIANT_0;
        }
        if (prefixType != OutputPrefixType.PREFIX_2 && prefixType != OutputPrefixType.PREFIX_3) {
            if (prefixType != OutputPrefixType.PREFIX_1) {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(prefixType)));
            }
            return VariantEnum.VARIANT_2;
        }
        return VariantEnum.VARIANT_1;
    }

    /**
     * Returns the first installed provider by array order and returns null when none of the names
     * is registered.
     */
    public static Provider findProvider() {
        Provider provider = null;
        int index = 0;

        while (index < AesGcmSivUtil.openSslProviderNames.length) {
            String providerName = AesGcmSivUtil.openSslProviderNames[index];
            Provider found = Security.getProvider(providerName);
            if (found != null) {
                return found;
            }

            ++index;
        }

        return provider;
    }

    public abstract void setDrawableScale(Drawable drawable, float scale);

    public abstract float getDrawableScale(Drawable drawable);

    // Writes the value as a base-128 varint, zigzag-encoding it first when requested.
    public static void writeVarint(long value, ads_mobile_sdk.sa output, boolean zigZag) {
        // mask and shift are recomputed from these fixed constants on every call; the mask selects
        // the bits kept in each output byte.
        long[] factors = {1820432110L, 151129261L, 1791351105L, 1192924604L, 1591531856L, 3003098259L, 80869451L,
                1708403454L, 615419962L};
        long first = factors[0];
        long mask = (~first & factors[1] | factors[2]) + (first & factors[3] | factors[4]) - factors[5] + factors[6]
                ^ factors[7] % factors[8];
        int shift = ConstantMixer.sumOffsets(710910072, 1156076294, -1625799499, 846667123) ^ 0x2a6cc24;
        if (zigZag) {
            // Zigzag folds the sign into the low bit so that small negatives stay short. For
            // example, -1 becomes (-2) ^ (-1) = 1 and 1 becomes 2 ^ 0 = 2.
            value = value << 1 ^ value >> 63;
        }
        int count = 1;
        while (true) {
            long low = value & mask;
            // The unsigned shift drives even negative values to zero, so the loop ends after at
            // most ten 7-bit groups of a 64-bit value.
            value >>>= 7;
            int more;
            if (value == 0L && count >= 0) {
                more = 0;
            } else {
                more = 1;
            }
            int chunk = (int) low;
            // Every byte except the last carries the 0x80 continuation bit. The shift pair then
            // trims the chunk with sign extension before the byte cast.
            if (more != 0) {
                chunk = (chunk | 0x80) << shift >> shift;
            }
            byte b = (byte) chunk;
            ((ByteArrayOutputStream) output.a).write(b);
            if (more == 0) {
                return;
            }
            count++;
        }
    }

    /**
     * True only for an active, unblocked metric that has no size.
     */
    public static final boolean isDisplayable(ScrollMetrics metric) {
        return !metric.hasSize() && !metric.isBlocked && metric.isActive;
    }

    /**
     * A blocked metric that is not active; unlike isPendingDisabled, it ignores size.
     */
    public static final boolean isPendingOnly(ScrollMetrics metric) {
        return metric.isBlocked && !metric.isActive;
    }

    /**
     * The same as isPendingOnly with the extra condition that the metric has no size.
     */
    public static final boolean isPendingDisabled(ScrollMetrics metric) {
        return !metric.hasSize() && metric.isBlocked && !metric.isActive;
    }

    // Checks whether the pointer position lies outside the given size, widened by the extra touch slop for type 1.
    public static final boolean isOutOfBounds(ScrollMetrics metric, long value1, long value2) {
        // The slop applies only when type is 1. For any other type the factor is 0, so the extras
        // vanish and the raw bounds are used.
        int touchFactor = metric.type == 1 ? 1 : 0;
        long position = metric.position;
        // position packs x as float bits in the high 32 bits and y in the low 32 bits, while
        // value1 packs width and height as ints. For example, with width 100, x 105 and slop 10,
        // type 1 gives 105 > 110, so the point is inside; any other type gives 105 > 100, so it is
        // outside.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float slopX = Float.intBitsToFloat((int) (value2 >> 32));
        float factor = touchFactor;
        float extraX = slopX * factor;
        float extraY = Float.intBitsToFloat((int) (value2 & 0xffffffffL)) * factor;
        // The non-short-circuit | evaluates all four comparisons, and the result is true if any
        // edge is crossed.
        return x < -extraX | x > (int) (value1 >> 32) + extraX | y < -extraY
                | y > (int) (value1 & 0xffffffffL) + extraY;
    }

    /**
     * Active and unblocked, with no condition on size.
     */
    public static final boolean isUsable(ScrollMetrics metric) {
        return !metric.isBlocked && metric.isActive;
    }

    /**
     * Returns the position change since the previous position. When includeSized is false and the
     * metric has a size, it returns 0 instead, even though the difference has already been
     * computed.
     */
    public static final long computeRemaining(ScrollMetrics metric, boolean includeSized) {
        long previous = metric.previousPosition;
        long change = OffsetMath.subtract(metric.position, previous);
        if (!includeSized && metric.hasSize()) {
            return 0L;
        }
        return change;
    }

    /**
     * Folds the modifier with SemanticsFinder to find a semantics holder and reads the first
     * content-description entry. It returns true when there is no holder, no bag, no list, or the
     * first entry is an empty string.
     */
    public static final boolean isEmptyLabel(LabelState state) {
        Modifier modifier = state.modifier;
        String label = null;
        SemanticsHolder holder = (SemanticsHolder) modifier.foldIn(null, SemanticsFinder.INSTANCE);
        PropertyBag bag;
        if (holder != null) {
            bag = holder.bag;
        } else {
            bag = null;
        }
        if (bag != null) {
            SemanticsKey key = SemanticsProps.contentDescription;
            List list = (List) bag.values.get(key);
            if (list != null) {
                label = (String) list.get(0);
            }
        }
        return label == null || label.length() == 0;
    }

    /**
     * The record and the logger are both taken on the calling thread, so the logger current at
     * call time is used even if the executor runs the task later.
     */
    public static final void logAsync(Level level, Executor executor, Exception exception, String format, Object... vararg) {
        LogRecord record = new LogRecord(level, exception, format, vararg, (byte)11, false);
        Logger logger = LoggerProvider.current();
        ObjectRef resultRef = new ObjectRef();
        executor.execute(new LogTask(resultRef, logger, record, (byte)1));
    }

    /**
     * Folds the modifier through a LayoutCollector, which fills the ObjectRef slots. Those slots
     * are then applied to viewRef's view in a fixed order: size, click action, explicit size,
     * padding, and finally enabled state, content description and visibility. A set layer slot is
     * reported and stops before those last three.
     */
    public static final void applyToRemoteViews(HostSpec hostSpec, RemoteViews remoteViews, Modifier modifier, ViewRef viewRef) {
        Context context = hostSpec.context;
        ObjectRef widthSpec = new ObjectRef();
        ObjectRef heightSpec = new ObjectRef();
        ObjectRef drawableSpec = new ObjectRef();
        ObjectRef sizeSpec = new ObjectRef();
        ObjectRef visibility = new ObjectRef();
        // Visibility starts as Visible, so a modifier chain without a visibility entry leaves the
        // view visible.
        visibility.element = Visibility.Visible;
        ObjectRef modifierNode = new ObjectRef();
        ObjectRef enabledSpec = new ObjectRef();
        ObjectRef layerSpec = new ObjectRef();
        ObjectRef semantics = new ObjectRef();
        LayoutCollector columnGroup = new LayoutCollector(modifierNode, widthSpec, heightSpec, context, remoteViews, viewRef, drawableSpec, visibility, sizeSpec, hostSpec, layerSpec, enabledSpec, semantics);
        modifier.foldIn(Unit.INSTANCE, columnGroup);
        WidthSpec width = (WidthSpec) widthSpec.element;
        HeightSpec height = (HeightSpec) heightSpec.element;
        int mode = viewRef.mode;
        int viewId = viewRef.viewId;
        int visibilityValue = 0;
        // Mode -1 means a plain view whose width and height are applied directly. Any other mode
        // is a complex view, which is rejected on API 31 and above.
        if (mode == -1) {
            if (width != null) {
                applyWidth(context, remoteViews, width, viewId);
            }

            if (height != null) {
                applyHeight(context, remoteViews, height, viewId);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 31) {
                CoroutineErrors.fail("There is currently no valid use case where a complex view is used on Android S");
                return;
            }

            SizeSpec sizeSpecObj = null;
            if (width != null) {
                sizeSpecObj = width.size;
            }

            SizeSpec heightSize = null;
            if (height != null) {
                heightSize = height.size;
            }

            // A view stub is inflated only when one of the dimensions is a dp or dimen size. The
            // layout is chosen from four by whether width and height are each wrap or match, and
            // the stub then gets pixel width and height.
            if (AesGcmSivUtil.isExplicitSize(sizeSpecObj) || AesGcmSivUtil.isExplicitSize(heightSize)) {
                boolean widthFlexible = sizeSpecObj instanceof WrapSize || sizeSpecObj instanceof MatchSize;
                boolean heightFlexible = heightSize instanceof WrapSize || heightSize instanceof MatchSize;
                int stubId = CommonUtils.inflateViewStub(remoteViews, hostSpec, 2131297745,
                        widthFlexible ? heightFlexible ? 2131494322 : 2131494323 : heightFlexible ? 2131494324 : 2131494325, null);
                // dp values go through the platform DIP conversion and dimen resources go through
                // getDimensionPixelSize. Wrap, match, Alignment or null set nothing, and any other
                // size is reported and ends the method.
                if (sizeSpecObj instanceof DpSize) {
                    remoteViews.setInt(stubId, "setWidth", (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((DpSize)sizeSpecObj).value, context.getResources().getDisplayMetrics()));
                } else if (sizeSpecObj instanceof DimenSize) {
                    remoteViews.setInt(stubId, "setWidth", context.getResources().getDimensionPixelSize(((DimenSize)sizeSpecObj).resId));
                } else if (!EventUtils2.matches(sizeSpecObj, MatchSize.INSTANCE) && !EventUtils2.matches(sizeSpecObj, WrapSize.INSTANCE) && !EventUtils2.matches(sizeSpecObj, Alignment.INSTANCE) && sizeSpecObj != null) {
                    ExceptionUtils.reportError();
                    return;
                }

                if (heightSize instanceof DpSize) {
                    remoteViews.setInt(stubId, "setHeight", (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((DpSize)heightSize).value, context.getResources().getDisplayMetrics()));
                } else if (heightSize instanceof DimenSize) {
                    remoteViews.setInt(stubId, "setHeight", context.getResources().getDimensionPixelSize(((DimenSize)heightSize).resId));
                } else if (!EventUtils2.matches(heightSize, MatchSize.INSTANCE) && !EventUtils2.matches(heightSize, WrapSize.INSTANCE) && !EventUtils2.matches(heightSize, Alignment.INSTANCE) && heightSize != null) {
                    ExceptionUtils.reportError();
                    return;
                }
            }
        }

        ModifierNode clickNode = (ModifierNode) modifierNode.element;
        if (clickNode != null) {
            ActionTarget action = clickNode.target;
            Integer clickId = hostSpec.clickId;
            // The host's clickId, when set, overrides the view's own id as the click target.
            int targetId = clickId != null ? (int) clickId : viewId;
            try {
                if (hostSpec.useFillInIntent) {
                    remoteViews.setOnClickFillInIntent(targetId, ResultUtils.fillInAction(action, hostSpec, targetId, new DbEmptyBlock((byte)7)));
                } else {
                    remoteViews.setOnClickPendingIntent(targetId, ResultUtils.pendingAction(action, hostSpec, targetId, new DbEmptyBlock((byte)7)));
                }
            } catch (Throwable error) {
                // A click action that cannot be turned into an intent is skipped.
                Objects.toString(action);
            }
        }

        SizeSpec extraSize = (SizeSpec) sizeSpec.element;
        // The collected size spec is applied only on API 31 and above; on lower levels it is
        // ignored.
        if (extraSize != null && Build.VERSION.SDK_INT >= 31) {
            ExactAlarmPermission.applyDimension(remoteViews, viewId, extraSize);
        }

        PaddingSpec padding = (PaddingSpec) drawableSpec.element;
        if (padding != null) {
            Resources resources = context.getResources();
            // Each padding side is a base value plus the resource-resolved extras. For example,
            // with start 4, rtlStart 6, end 2 and isRtl true, left is 4 + 6 = 10 dp before
            // conversion to pixels.
            float start = MigrationHelper93.sumDimensions(padding.start.extras, resources) + padding.start.base;
            float end = MigrationHelper93.sumDimensions(padding.end.extras, resources) + padding.end.base;
            float top = MigrationHelper93.sumDimensions(padding.top.extras, resources) + padding.top.base;
            float bottom = MigrationHelper93.sumDimensions(padding.bottom.extras, resources) + padding.bottom.base;
            float rtlStart = MigrationHelper93.sumDimensions(padding.rtlStart.extras, resources) + padding.rtlStart.base;
            float rtlEnd = MigrationHelper93.sumDimensions(padding.rtlEnd.extras, resources) + padding.rtlEnd.base;
            boolean isRtl = hostSpec.isRtl;
            float left = start + (isRtl ? rtlStart : end);
            float right = bottom + (!isRtl ? rtlStart : end);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            remoteViews.setViewPadding(viewRef.viewId, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, metrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, metrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, metrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rtlEnd, metrics));
        }

        // The enabled state, content description and visibility are applied only when no layer
        // spec was collected; otherwise the unexpected case is reported.
        if (layerSpec.element == null) {
            EnabledSpec enabled = (EnabledSpec) enabledSpec.element;
            if (enabled != null) {
                remoteViews.setBoolean(viewId, "setEnabled", enabled.value);
            }

            SemanticsHolder holder = (SemanticsHolder) semantics.element;
            if (holder != null) {
                PropertyBag bag = holder.bag;
                SemanticsKey key = SemanticsProps.contentDescription;
                List list = (List) bag.values.get(key);
                if (list != null) {
                    // All content-description entries are joined into a single string, not just
                    // the first one.
                    remoteViews.setContentDescription(viewId, ListPopper.joinToString((Iterable) list, null, null, null, 0, null, 63));
                }
            }

            // Ordinals 0, 1 and 2 map to the platform values VISIBLE (0), INVISIBLE (4) and GONE
            // (8); any other ordinal is reported and leaves visibility unset.
            int ordinal = ((Visibility) visibility.element).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ExceptionUtils.reportError();
                        return;
                    }
                    visibilityValue = 8;
                } else {
                    visibilityValue = 4;
                }
            }

            remoteViews.setViewVisibility(viewId, visibilityValue);
            return;
        }

        ExceptionUtils.reportUnexpected();
    }

    /**
     * Below API 31, only sizes that resolve to Alignment, wrap or match are accepted, and nothing
     * is set for them. On API 31 and 32, Alignment and match are left to the layout and anything
     * else is set explicitly. From API 33 on, the height is always set.
     */
    public static final void applyHeight(Context context, RemoteViews remoteViews, HeightSpec heightSpec, int viewId) {
        SizeSpec size = heightSpec.size;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            if (!CollectionUtils.setOf(new SizeSpec[]{Alignment.INSTANCE, WrapSize.INSTANCE, MatchSize.INSTANCE}).contains(Names.resolveSize(size, context))) {
                LayoutErrors.unsupportedSize("Using a height of ", size, " requires a complex layout before API 31");
                return;
            }
        } else if (sdkInt >= 33 || !CollectionUtils.setOf(new SizeSpec[]{Alignment.INSTANCE, MatchSize.INSTANCE}).contains(size)) {
            ExactAlarmPermission.setViewHeight(remoteViews, viewId, size);
            return;
        }
    }

    /**
     * Applies the same API-level rules as applyHeight, but to the width.
     */
    public static final void applyWidth(Context context, RemoteViews remoteViews, WidthSpec widthSpec, int viewId) {
        SizeSpec size = widthSpec.size;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            if (!CollectionUtils.setOf(new SizeSpec[]{Alignment.INSTANCE, WrapSize.INSTANCE, MatchSize.INSTANCE}).contains(Names.resolveSize(size, context))) {
                LayoutErrors.unsupportedSize("Using a width of ", size, " requires a complex layout before API 31");
                return;
            }
        } else if (sdkInt >= 33 || !CollectionUtils.setOf(new SizeSpec[]{Alignment.INSTANCE, MatchSize.INSTANCE}).contains(size)) {
            ExactAlarmPermission.setViewWidth(remoteViews, viewId, size);
            return;
        }
    }

    /**
     * True only for dp and dimen sizes. Match, wrap, Alignment and null return false quietly,
     * while any other size is reported before returning false.
     */
    public static final boolean isExplicitSize(SizeSpec size) {
        if (!(size instanceof DpSize) && !(size instanceof DimenSize)) {
            if (!EventUtils2.matches(size, MatchSize.INSTANCE) && !EventUtils2.matches(size, WrapSize.INSTANCE) && !EventUtils2.matches(size, Alignment.INSTANCE) && size != null) {
                ExceptionUtils.reportError();
            }
            return false;
        }
        return true;
    }

    /**
     * These type codes are the Character connector, dash, start, end and other punctuation
     * categories, plus the initial and final quote categories. For example, '-' returns true and
     * '$', a currency symbol, returns false.
     */
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Unit 1 is DIP, and the result is truncated toward zero. At density 2.0, 10 dp gives 20 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the attribute by name in the window's own package and resolves references. It
     * returns -1 when the window has no theme or the name is unknown.
     */
    public static int getThemeAttributeData(blBaseGgFrgWnd wnd, String attrName) {
        Resources.Theme theme = wnd.getTheme();
        if (theme != null) {
            TypedValue value = new TypedValue();
            int identifier = wnd.getResources().getIdentifier(attrName, "attr", wnd.getPackageName());
            if (identifier != 0) {
                theme.resolveAttribute(identifier, value, true);
                return value.data;
            }
        }
        return -1;
    }

    /**
     * Uses the identity hash, so overridden hashCode methods do not affect the output.
     */
    public static final String identityHashHex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * Dispatched references use their own toString. Others give "toString@hex", and if toString
     * throws, the method falls back to "className@hex".
     */
    public static final String toDebugString(ContinuationRef continuation) {
        if (continuation instanceof DispatchedRef) {
            return ((DispatchedRef) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        return (String) (Results.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(identityHashHex(continuation)).toString() : result);
    }

    public static cf4 wrapValue(long value) {
        return cf4.a(new me4(value));
    }

    /**
     * Registers the callback with the activity as its lifecycle owner and returns it so the caller
     * keeps a handle.
     */
    public static final BackPressedCallback addOnBackPressedCallback(androidx.fragment.app.adf activity, boolean enabled, BackPressedHandler handler) {
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        BackPressedCallback callback = new BackPressedCallback(enabled, handler, onBackPressedDispatcher, activity);
        onBackPressedDispatcher.addCallback(activity, callback);
        return callback;
    }

    /**
     * Kinds.ordinal 0 gives a plain node, and ordinals 1 and 2 give the configured and extended
     * nodes with the DEFAULT config. Any other ordinal is reported and returns null.
     */
    public static HandlerNode createHandlerNode(int kind, ClickHandler handler) {
        HandlerConfig config = HandlerConfig.DEFAULT;
        int ordinal = Kinds.ordinal(kind);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ExtendedHandlerNode extended = new ExtendedHandlerNode();
                    extended.handler = handler;
                    extended.config = config;
                    return extended;
                }
                ExceptionUtils.reportError();
                return null;
            }
            ConfiguredHandlerNode configured = new ConfiguredHandlerNode();
            configured.handler = handler;
            configured.config = config;
            return configured;
        }
        return new SimpleHandlerNode(handler);
    }

    public static final void batchTaskPrefsComposable(BatchTaskPrefsWnd wnd, ClickHandler cbk, Source source, ComposerScope composer, int composerOffset) {
        composer.startRestartGroup(88010734);
        int dirty;
        if ((composerOffset & 6) == 0) {
            // Bits 1 to 3 describe wnd: 4 means changed and 2 means unchanged, and bit 8 picks an
            // instance comparison. A caller that has already set bits 6 skips the comparison.
            dirty = (((composerOffset & 8) == 0 ? composer.changed(wnd) : composer.changedInstance(wnd)) ? 4 : 2) | composerOffset;
        } else {
            dirty = composerOffset;
        }
        // 0x180 always marks source as static. For example, with offset 0 and wnd and cbk both
        // unchanged, the mask is 0x192, and 0x192 & 0x93 = 146 allows skipping.
        int dirty2 = ((composerOffset & 0x30) == 0 ? dirty | (composer.changedInstance(cbk) ? 32 : 16) : dirty) | 0x180;
        if (composer.changed(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            // The provider is remembered under a fixed key, and source is replaced by NoSpec
            // whenever the body runs, so the restart lambda captures NoSpec.
            ComposeKey cache = ComposeCache.remember(-1520077734, new ProviderLambda(wnd), composer);
            int shifted = dirty2 >> 3;
            NoSpec defaultSource = NoSpec.INSTANCE;
            Container.wrap(cbk, defaultSource, null, cache, composer, shifted & 0xe | 0xc00 | shifted & 0x70);
            source = defaultSource;
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns this function with the same arguments when recomposition is
            // needed.
            scope.block = new BatchTaskUpdate(wnd, cbk, source, composerOffset);
        }
    }

    /**
     * Emits a node whose content, modifier (semantics added when label is non-null), style and two
     * fixed slots are set in order. Six pairs of dirty bits track the parameters, and the whole
     * group is skipped only when all six are unchanged.
     */
    public static final void labeledComposable(LabelContent content, String label, Modifier modifier, TextStyle style, ComposerScope composer, int composerOffset) {
        composer.startRestartGroup(2075067909);
        int dirty;
        if ((composerOffset & 6) == 0) {
            dirty = (((composerOffset & 8) == 0 ? composer.changed(content) : composer.changedInstance(content)) ? 4 : 2) | composerOffset;
        } else {
            dirty = composerOffset;
        }
        if ((composerOffset & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((composerOffset & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((composerOffset & 0xc00) == 0) {
            dirty |= composer.changed(1) ? 2048 : 1024;
        }
        if ((composerOffset & 0x6000) == 0) {
            dirty |= ((0x8000 & composerOffset) == 0 ? composer.changed(style) : composer.changedInstance(style)) ? 16384 : 8192;
        }
        if ((0x30000 & composerOffset) == 0) {
            dirty |= composer.changed((Object) null) ? 131072 : 65536;
        }

        // 74898 is 0x12492, the unchanged bit of each of the six parameter slots, so the group is
        // skipped only if nothing changed and the composer is skipping.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CacheWorkerScheduler empty = SlotMarker.EMPTY;
            Modifier labeledModifier;
            // The label action is remembered and rebuilt only when the label's dirty bits read 32
            // (changed) or nothing has been stored yet. The null branch still opens and closes a
            // group so the group structure stays the same.
            if (label != null) {
                composer.startReplaceGroup(884096034);
                composer.startReplaceGroup(5004770);
                boolean labelChanged = (dirty & 0x70) == 32;
                Object value = composer.rememberedValue();
                if (labelChanged || value == empty) {
                    value = new LabelAction(label, (byte) 9);
                    composer.updateRememberedValue(value);
                }
                PropertySetter setter = (PropertySetter) value;
                composer.endGroup(false);
                PropertyBag bag = new PropertyBag();
                setter.invoke(bag);
                labeledModifier = modifier.then(new SemanticsHolder(bag));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(884190429);
                composer.endGroup(false);
                labeledModifier = modifier;
            }

            composer.startReplaceGroup(1849434622);
            Object holder = composer.rememberedValue();
            // EmptyCallback is stored once and reused on every later pass.
            if (holder == empty) {
                holder = EmptyCallback.INSTANCE;
                composer.updateRememberedValue(holder);
            }

            CallbackWrapper helper = (CallbackWrapper) holder;
            composer.endGroup(false);
            ClickHandler handler = (ClickHandler) helper;
            composer.startReplaceGroup(-1115894518);
            composer.startReplaceGroup(1886828752);
            // The node's factory requires a NodeApplier. During insertion a new node is created;
            // otherwise the existing node is reused.
            if (!(composer.applier instanceof NodeApplier)) {
                GeneratedBase.failInvalidCompose();
                throw null;
            }
            composer.validateNodeExpected();
            if (composer.inserting) {
                composer.createNode(new DelegatingInvoker(handler, (byte) 0));
            } else {
                composer.useNode();
            }

            // Properties are applied in a fixed order through tags 23 to 27; endGroup(true) then
            // closes the node group.
            GeneratedBase.invokeComposable(new ComposableLambdaImpl((byte) 23), composer, content);
            GeneratedBase.invokeComposable(new ComposableLambdaImpl((byte) 24), composer, labeledModifier);
            EmptyStyle emptyStyle = new EmptyStyle();
            GeneratedBase.invokeComposable(new ComposableLambdaImpl((byte) 25), composer, emptyStyle);
            GeneratedBase.invokeComposable(new ComposableLambdaImpl((byte) 26), composer, style);
            GeneratedBase.invokeComposable(new ComposableLambdaImpl((byte) 27), composer, null);
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledRecompose(content, label, modifier, style, composerOffset, (byte) 5);
        }
    }

    public static final void labeledSection(LabelContent content, String label, Modifier modifier, int imageRes, TextStyle style, ComposerScope composer, int composerOffset) {
        composer.startRestartGroup(491792371);
        // Dirty bits are computed from every argument without consulting the caller's bits, and
        // 0xc00 marks imageRes as static.
        int dirty = (composer.changed(content) ? 4 : 2) | composerOffset
                | (composer.changed(label) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | 0xc00 | (composer.changedInstance(style) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Forwards the relevant dirty bits to labeledComposable and marks its sixth slot
            // static with 0x30000. imageRes becomes 1 after this call, so the restart scope
            // captures 1.
            labeledComposable(content, label, modifier, style, composer,
                    dirty & 0xe | 0x30000 | dirty & 0x70 | dirty & 0x380 | 0xc00 | dirty & 0xe000);
            imageRes = 1;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledSectionUpdate(content, label, modifier, imageRes, style, composerOffset);
        }
    }

    public static final void sectionComposable(Source source, LayoutSpec spec, ComposeKey content, ComposerScope composer, int composerOffset) {
        composer.startRestartGroup(380139498);
        // 0x1b0 marks spec and content as static, so only source and the force bit decide whether
        // the body runs.
        int dirty = composerOffset | 0x1b0;
        if (composer.changed(dirty & 1, (dirty & 0x493) != 1170)) {
            // The incoming spec is replaced by EMPTY whenever the body runs, and the box lambda is
            // rebuilt only when the resolved spec changes.
            spec = LayoutSpecs.EMPTY;
            ResolvedSpec resolved = ModifierUtils.resolveSpec(spec, false);
            boolean resolvedChanged = composer.changed(resolved);
            Object value = composer.rememberedValue();
            if (resolvedChanged || value == SlotMarker.EMPTY) {
                value = new SpecLambda(resolved, content, (byte) 10);
                composer.updateRememberedValue(value);
            }
            BoxTools.invokeBox(source, (BinaryFunction) value, composer, 6, 0);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart scope captures EMPTY if the body ran and the original spec if it was
        // skipped.
        LayoutSpec usedSpec = spec;
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionUpdate(source, usedSpec, content, composerOffset, (byte) 4);
        }
    }

    public static final void scrollableContent(ScrollState state, ComposeKey cbk, ComposerScope composer, int composerOffset) {
        composer.startRestartGroup(1533506138);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | composerOffset;
        if (composer.changed(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceableGroup(-885604480);
            // A non-empty state renders with NoSpec; an empty state renders a flow combined from
            // its producers and its content size.
            SemanticsProps.renderFlow(!state.isEmpty() ? NoSpec.INSTANCE
                    : ToastUtil.combine(FormatUtils.collectState(new StateProducer(state, null, (byte) 0)), state.contentSize,
                    new ValueSupplier(state, null, (byte) 0), new LabelSupplier(state, null, (byte) 0),
                    new ScrollListener(state, (byte) 2)), cbk, composer, 48);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScrollUpdate(state, cbk, composerOffset, (byte) 0);
        }
    }

    /**
     * Reads LocalContext so this call registers a dependency on it, then maps the index with
     * toOutputPrefix.
     */
    public static final Variant currentPrefix(int variantIndex, ComposerScope composer) {
        ((ProviderObject) composer.consume(LocalContext.INSTANCE)).getClass();
        return AesGcmSivUtil.toOutputPrefix(variantIndex);
    }

    /**
     * Checks the first count entries and fails on the first null. The builder capacity is the
     * digit count plus the 9 characters of "at index ", so index 12 gives 11.
     */
    public static void checkNoNulls(int count, Object[] objectArray) {
        int index = 0;

        while (index < count) {
            if (objectArray[index] == null) {
                int length = String.valueOf(index).length();
                ExceptionUtils.failWith(StringBuilders.appendIndexed(index, "at index ", new StringBuilder(length + 9)));
                return;
            }

            ++index;
        }

    }

    /**
     * A completed task is resolved at once: its exception takes precedence over cancellation,
     * which takes precedence over the result. A pending task gets a cancellable continuation that
     * a main-executor listener completes.
     */
    public static final Object awaitTask(Task group, SuspendContinuation continuation) throws Exception {
        if (group.isComplete()) {
            Exception exception = group.getException();
            if (exception != null) {
                throw exception;
            }

            if (group.cancelled) {
                throw new CancellationException("Task " + group + " was cancelled normally.");
            }

            return group.getResult();
        }

        Continuation2 cancellable = new Continuation2(1, AppInfoLauncher.intercepted(continuation));
        // The continuation is prepared before the listener is attached, and the method returns
        // whatever getResult yields at that point.
        cancellable.prepare();
        group.addOnCompleteListener(TaskExecutor.MAIN_EXECUTOR, new ReviewCompleteListener(cancellable, (byte) 0));
        return cancellable.getResult();
    }

}
