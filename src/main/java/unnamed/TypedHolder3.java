package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The type byte picks which constructor built the holder, and with it what firstValue and
 * secondValue hold and which methods apply. Methods cast the two fields without checking the type.
 */
public final class TypedHolder3 implements PurchaseRequest, FlagsCallback, Provider3, Marker, Validator, Registrable, Provider2, Binder2, OnApplyWindowInsetsListener, FactorySource, Dispatchable, UrlLoadTask, ScrollViewBinder {
    public static final TypedHolder3 DEFAULT = new TypedHolder3(new DispatchFunction((byte) 1), new DispatchFunction((byte) 2), (byte) 1);
    public final byte type;
    public Object firstValue;
    public Object secondValue;

    /**
     * Only this constructor's default branch registers the holder in InstanceRegistry.ALL.
     */
    public TypedHolder3(byte b) {
        this.type = b;
        switch (b) {
            case 7:
                // Kind 7 copies ToastUtil.PROTOTYPE and its SecondKind, both held nowhere in the tree: it makes nothing.
//                TypedHolder3 prototype = ToastUtil.PROTOTYPE;
//                this.firstValue = new SecondKind((SecondKind) prototype.firstValue);
//                // copyOf pads with zeros or truncates to exactly 10 elements.
//                this.secondValue = Arrays.copyOf((long[]) prototype.secondValue, 10);
                return;
            case 17:
                this.firstValue = new LinkedHashMap();
                this.secondValue = new LinkedHashMap();
                return;
            default:
                this.firstValue = new Mutex();
                this.secondValue = new LinkedHashMap();
                InstanceRegistry.ALL.add(this);
                return;
        }
    }

    /**
     * Both values are left null.
     */
    public TypedHolder3(byte b, boolean z) {
        this.type = b;
    }

    /**
     * Three ints at evenly spaced positions 0, 0.5 and 1.
     */
    public TypedHolder3(int i, int i2, int i3) {
        this.type = (byte) 10;
        this.firstValue = new int[]{i, i2, i3};
        this.secondValue = new float[]{0.0f, 0.5f, 1.0f};
    }

    public TypedHolder3(int i, int i2) {
        this.type = (byte) 10;
        this.firstValue = new int[]{i, i2};
        this.secondValue = new float[]{0.0f, 1.0f};
    }

    /**
     * Both lists must be the same length, with no null elements. A shorter second list throws
     * IndexOutOfBoundsException.
     */
    public TypedHolder3(ArrayList arrayList, ArrayList arrayList2) {
        this.type = (byte) 10;
        int size = arrayList.size();
        this.firstValue = new int[size];
        this.secondValue = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.firstValue)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondValue)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * true runs the animator from 1 to 0, false from 0 to 1.
     */
    public TypedHolder3(boolean z) {
        this.type = (byte) 9;
        if (z) {
            this.firstValue = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            this.firstValue = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
    }

    public TypedHolder3(Object obj, Object obj2, byte b) {
        this.type = b;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    /**
     * Unlike the three-argument form, obj goes into secondValue.
     */
    public TypedHolder3(Object obj, Object obj2, byte b, boolean z) {
        this.type = b;
        this.secondValue = obj;
        this.firstValue = obj2;
    }

    public TypedHolder3(ScrollHelper scrollHelper, View view, View view2) {
        this.type = (byte) 22;
        this.firstValue = view;
        this.secondValue = view2;
    }

    public TypedHolder3(ViewPager viewPager) {
        this.type = (byte) 20;
        this.secondValue = viewPager;
        this.firstValue = new Rect();
    }

    /**
     * A synchronized map, because the map is shared across threads.
     */
    public TypedHolder3(ValueSupplier supplier) {
        this.type = (byte) 15;
        this.secondValue = Collections.synchronizedMap(new HashMap());
        this.firstValue = supplier;
    }

    public TypedHolder3(View view) {
        this.type = (byte) 0;
        this.firstValue = view;
        this.secondValue = ArrayUtils.createLazyHolder(3, new EntryCallback(this, (byte) 7));
    }

    // EntryTable (and its EntryKey/EntryInfo) is nowhere in the tree: type 19 stays as a comment.
//    public TypedHolder3(EntryTable entryTable) {
//        this.type = (byte) 19;
//        this.firstValue = entryTable;
//        this.secondValue = new Object();
//    }

    public TypedHolder3(String str, AdConstants adConstants, AppPrefs appPrefs) {
        this.type = (byte) 2;
        this.secondValue = str;
        this.firstValue = adConstants;
    }

    // FlowSource/CombinerFlow are nowhere in the tree: type 18 stays as a comment.
//    public TypedHolder3(FlowSource combinedFlow, CombinerFlow combinerFlow) {
//        this.type = (byte) 18;
//        this.firstValue = combinedFlow;
//        this.secondValue = combinerFlow;
//    }

    /**
     * Only ordinals 1 to 3 are parsable. Ordinal 0 and any ordinal above 3 are not.
     */
    public static boolean isParsableStatus(KeyStatus status) {
        int ordinal = status.ordinal();
        if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only keysets whose keys all have public key material. Unknown, symmetric or private
     * material makes this throw GeneralSecurityException at the first such key. That exception is
     * passed out through sneakyThrow, since the method declares none.
     */
    // The keyset proto messages and parser copies (Keyset, KeysetKey, KeyData, KeysetProto, KeyInfo, KeyParser, ParserConfig, FeatureConfig) are nowhere in the tree; nothing calls this: kept as a comment.
//    public static void checkNoKeyMaterial(Keyset keyset) {
//        try {
//            Iterator it = ((Iterable<KeysetKey>) keyset.getKeyList()).iterator();
//            while (it.hasNext()) {
//                KeysetKey key = (KeysetKey) it.next();
//                if (key.getKeyData().getKeyMaterialType() == KeyMaterialType.UNKNOWN_KEYMATERIAL || key.getKeyData().getKeyMaterialType() == KeyMaterialType.SYMMETRIC || key.getKeyData().getKeyMaterialType() == KeyMaterialType.ASYMMETRIC_PRIVATE) {
//                    throw new GeneralSecurityException(ConcatUtil.concat("keyset contains key material of type ", key.getKeyData().getKeyMaterialType().name(), " for type url ", key.getKeyData().getTypeUrl()));
//                }
//            }
//        } catch (Throwable thrown) {
//            // rethrows checked exceptions without declaring them
//            throw sneakyThrow(thrown);
//        }
//    }

    /**
     * RAW output prefix keys get no id requirement (null). All other prefix types require their
     * own key id.
     */
    // The keyset proto messages and parser copies (Keyset, KeysetKey, KeyData, KeysetProto, KeyInfo, KeyParser, ParserConfig, FeatureConfig) are nowhere in the tree; nothing calls this: kept as a comment.
//    public static ViewModelDelegate toEntryInfo(KeysetKey key) {
//        int keyId = key.getKeyId();
//        Integer num = null;
//        if (key.getOutputPrefixType() != OutputPrefixType.RAW) {
//            num = Integer.valueOf(keyId);
//        }
//        return ViewModelDelegate.create(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), ThemeUtil.convertKeyMaterial(key.getKeyData().getKeyMaterialType()), ThemeUtil.convertPrefix(key.getOutputPrefixType()), num);
//    }

    /**
     * Blocks until it holds an exclusive lock on generatefid.lock in the files dir. On failure it
     * releases whatever was acquired and returns null. The caller owns the returned type 6 holder
     * and must call releaseLock.
     */
    public static TypedHolder3 acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new TypedHolder3(channel, lock, (byte) 6);
        } catch (IOException | Error | OverlappingFileLockException e) {
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e2) {
                }
            }
            return null;
        }
    }

    /**
     * Converts a proto keyset into a type 11 holder: firstValue is an unmodifiable entry list and
     * secondValue an empty HashMap. An empty keyset is rejected.
     */
    // The keyset proto messages and parser copies (Keyset, KeysetKey, KeyData, KeysetProto, KeyInfo, KeyParser, ParserConfig, FeatureConfig) are nowhere in the tree; nothing calls this: kept as a comment.
//    public static final TypedHolder3 fromKeyset(Keyset keyset) throws GeneralSecurityException {
//        ParserConfig instance = KeyParserHolder.PARSER;
//        if (keyset.getKeyCount() > 0) {
//            List<KeysetEntry> arrayList = new ArrayList<>(keyset.getKeyCount());
//            for (KeysetKey keysetKey : (Iterable<KeysetKey>) keyset.getKeyList()) {
//                int keyId = keysetKey.getKeyId();
//                boolean z;
//                BillingUtils keyWithID;
//                try {
//                    ViewModelDelegate entryInfo = toEntryInfo(keysetKey);
//                    // The first condition always holds, so keyParser is always
//                    // KeyParserHolder.PARSER cast to KeyParser. The null check only rejects a null
//                    // PARSER.
//                    KeyParser keyParser = (KeyParser) (KeyParser.class.equals(KeyParser.class) ? KeyParser.class.cast(instance) : KeyParser.class.equals(DisplayCompat.class) && !((AtomicBoolean) FeatureConfig.INSTANCE.flag).get() ? KeyParser.class.cast(new DisplayCompat((byte) 0)) : null);
//                    if (keyParser == null) {
//                        throw new GeneralSecurityException("Passed in configuration cannot be used to serialize into proto keyset format.");
//                    }
//                    keyWithID = keyParser.createKey(entryInfo);
//                    z = false;
//                } catch (GeneralSecurityException e) {
//                    // This expression is non-null exactly when the FeatureConfig flag is false. In
//                    // that case a key that fails to parse is kept as an UnparsedKey and marked as
//                    // failed. When the flag is true, validation is strict and the parse error is
//                    // rethrown.
//                    if ((DisplayCompat.class.equals(KeyParser.class) ? DisplayCompat.class.cast(instance) : DisplayCompat.class.equals(DisplayCompat.class) && !((AtomicBoolean) FeatureConfig.INSTANCE.flag).get() ? DisplayCompat.class.cast(new DisplayCompat((byte) 0)) : null) == null) {
//                        throw e;
//                    }
//                    keyWithID = new UnparsedKey(toEntryInfo(keysetKey));
//                    z = true;
//                }
//                // Under strict validation (flag true), a key whose status is not parsable rejects
//                // the whole keyset. It is not skipped on its own.
//                if ((DisplayCompat.class.equals(KeyParser.class) ? DisplayCompat.class.cast(instance) : DisplayCompat.class.equals(DisplayCompat.class) && !((AtomicBoolean) FeatureConfig.INSTANCE.flag).get() ? DisplayCompat.class.cast(new DisplayCompat((byte) 0)) : null) == null && !isParsableStatus(keysetKey.getStatus())) {
//                    InsetsUtils.warn("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
//                    return null;
//                }
//                // An entry is primary when its id equals the keyset's primary id. With duplicated
//                // ids, several entries can be marked primary.
//                arrayList.add(new KeysetEntry(keyWithID, keysetKey.getStatus(), keyId, keyId == keyset.getPrimaryId(), z));
//            }
//            List<KeysetEntry> unmodifiableList = Collections.unmodifiableList(arrayList);
//            // Under strict validation the keyset must have unique key ids and at least one
//            // primary. Without the flag, duplicates and a missing primary are accepted here.
//            if ((DisplayCompat.class.equals(KeyParser.class) ? DisplayCompat.class.cast(instance) : DisplayCompat.class.equals(DisplayCompat.class) && !((AtomicBoolean) FeatureConfig.INSTANCE.flag).get() ? DisplayCompat.class.cast(new DisplayCompat((byte) 0)) : null) == null) {
//                boolean isPrimaryId = false;
//                HashSet hashSet = new HashSet();
//                for (KeysetEntry keysetEntry : unmodifiableList) {
//                    int keyId = keysetEntry.keyId;
//                    if (hashSet.contains(keyId)) {
//                        throw new GeneralSecurityException(StringFormatter.join("KeyID ", keyId, " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."));
//                    }
//                    hashSet.add(keyId);
//                    if (keysetEntry.primary) {
//                        isPrimaryId = true;
//                    }
//                }
//                if (!isPrimaryId) {
//                    InsetsUtils.warn("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
//                    return null;
//                }
//            }
//            return new TypedHolder3(unmodifiableList, new HashMap(), (byte) 11);
//        }
//        InsetsUtils.warn("empty keyset");
//        return null;
//    }

    /**
     * Returns the entry only if the index is in range, the status is parsable and parsing
     * succeeded. Otherwise the failure is reported and null is returned.
     */
    public final KeysetEntry getKeyAt(int i) {
        List list = (List) this.firstValue;
        if (i < 0 || i >= list.size()) {
            ExceptionUtils.fail(StringFormatter.formatIndexed(i, "Invalid index ", list.size(), " for keyset of size ", ""));
            return null;
        } else if (isParsableStatus(((KeysetEntry) list.get(i)).status)) {
            if (((KeysetEntry) list.get(i)).parseFailed) {
                CoroutineError.fail(StringFormatter.join("Keyset-Entry at position ", i, " didn't parse correctly"));
                return null;
            }
            return (KeysetEntry) list.get(i);
        } else {
            CoroutineError.fail(StringFormatter.join("Keyset-Entry at position ", i, " has wrong status"));
            return null;
        }
    }

    @Override
    public final Attachable attachTo(AttachArgs attachArgs) {
        Attachable attachable = (Attachable) this.firstValue;
        attachable.attach((String) this.secondValue, attachArgs);
        return attachable;
    }

    /**
     * The parcel is written in this order: binder, name, int 0, names array, null byte array. It
     * is sent with transaction code 1, and the receiving side reads it in the same order.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        // TicketServiceClient/TicketService/TicketCallbackStub/ParcelWriter are nowhere in the tree: the remote call is kept as a comment and nothing is sent.
//        ResultCallback callback = (ResultCallback) obj2;
//        TicketServiceClient client = (TicketServiceClient) obj;
//        TicketCallbackStub stub = new TicketCallbackStub(callback);
//        TicketService service = (TicketService) client.getService();
//        String[] names = (String[]) this.secondValue;
//        String name = (String) this.firstValue;
//        Parcel parcel = service.obtainParcel();
//        ParcelWriter.writeBinder(parcel, stub);
//        parcel.writeString(name);
//        parcel.writeInt(0);
//        parcel.writeStringArray(names);
//        parcel.writeByteArray(null);
//        service.callRemote(parcel, 1);
    }

    /**
     * Rebuilds the proto keyset from the entries, then reduces it to a summary. The summary holds
     * the primary id plus each key's type url, status, prefix type and id, but no key value.
     */
    // The keyset proto messages and parser copies (Keyset, KeysetKey, KeyData, KeysetProto, KeyInfo, KeyParser, ParserConfig, FeatureConfig) are nowhere in the tree; nothing calls this: kept as a comment.
//    public final KeysetProto createConfig() throws GeneralSecurityException {
//        MessageBuilder newBuilder = Keyset.newBuilder();
//        Iterator iterator = ((List) this.firstValue).iterator();
//        Keyset keyset;
//        while (true) {
//            if (!iterator.hasNext()) {
//                keyset = (Keyset) newBuilder.build();
//                break;
//            }
//            KeysetEntry keysetEntry = (KeysetEntry) iterator.next();
//            BillingUtils cy = keysetEntry.key;
//            int i2 = keysetEntry.keyId;
//            KeyStatus keyStatus = keysetEntry.status;
//            keyset = null;
//            KeyParser keyParser = (KeyParser) (KeyParser.class.equals(KeyParser.class) ? KeyParser.class.cast(KeyParserHolder.PARSER) : KeyParser.class.equals(DisplayCompat.class) && !((AtomicBoolean) FeatureConfig.INSTANCE.flag).get() ? KeyParser.class.cast(new DisplayCompat((byte) 0)) : null);
//            if (keyParser == null) {
//                InsetsUtils.warn("Passed in configuration cannot be used to parse and serialize proto keysets.");
//                break;
//            }
//            ViewModelDelegate toKeyData = keyParser.toKeyData(cy);
//            Integer idRequirement = cy.getIdRequirement();
//            // A key carrying an ID requirement must be stored under that same id.
//            if (idRequirement != null && idRequirement.intValue() != i2) {
//                InsetsUtils.warn("Wrong ID set for key with ID requirement");
//                break;
//            }
//            MessageBuilder newBuilder2 = KeysetKey.newBuilder();
//            MessageBuilder keyDataBuilder = KeyData.newBuilder();
//            String typeUrl = (String) toKeyData.typeUrl;
//            keyDataBuilder.ensureWritable();
//            ((KeyData) keyDataBuilder.message).setTypeUrl(typeUrl);
//            KeyValue keyValue = (KeyValue) toKeyData.keyValue;
//            keyDataBuilder.ensureWritable();
//            ((KeyData) keyDataBuilder.message).setValue(keyValue);
//            KeyMaterialType keyMaterialType = ThemeUtil.convertKeyType((KeyMaterialKind) toKeyData.keyMaterialType);
//            keyDataBuilder.ensureWritable();
//            ((KeyData) keyDataBuilder.message).setKeyMaterialType(keyMaterialType);
//            newBuilder2.ensureWritable();
//            ((KeysetKey) newBuilder2.message).setKeyData((KeyData) keyDataBuilder.build());
//            newBuilder2.ensureWritable();
//            ((KeysetKey) newBuilder2.message).setStatus(keyStatus);
//            newBuilder2.ensureWritable();
//            ((KeysetKey) newBuilder2.message).setKeyId(i2);
//            OutputPrefixType outputPrefixType = ThemeUtil.convertVariant((OutputPrefixVariant) toKeyData.outputPrefix);
//            newBuilder2.ensureWritable();
//            ((KeysetKey) newBuilder2.message).setOutputPrefixType(outputPrefixType);
//            KeysetKey instance3 = (KeysetKey) newBuilder2.build();
//            newBuilder.ensureWritable();
//            ((Keyset) newBuilder.message).addKey(instance3);
//            // If several entries are primary, the last one sets the primary id.
//            if (keysetEntry.primary) {
//                newBuilder.ensureWritable();
//                ((Keyset) newBuilder.message).setPrimaryId(i2);
//            }
//        }
//        int version = Defaults.VERSION;
//        MessageBuilder newBuilder3 = KeysetProto.newBuilder();
//        int primaryId = keyset.getPrimaryId();
//        newBuilder3.ensureWritable();
//        ((KeysetProto) newBuilder3.message).setPrimaryId(primaryId);
//        for (KeysetKey keysetKey : (Iterable<KeysetKey>) keyset.getKeyList()) {
//            MessageBuilder infoBuilder = KeyInfo.newBuilder();
//            String typeUrl = keysetKey.getKeyData().getTypeUrl();
//            infoBuilder.ensureWritable();
//            ((KeyInfo) infoBuilder.message).setTypeUrl(typeUrl);
//            KeyStatus status = keysetKey.getStatus();
//            infoBuilder.ensureWritable();
//            ((KeyInfo) infoBuilder.message).setStatus(status);
//            OutputPrefixType outputPrefixType = keysetKey.getOutputPrefixType();
//            infoBuilder.ensureWritable();
//            ((KeyInfo) infoBuilder.message).setOutputPrefixType(outputPrefixType);
//            int keyId = keysetKey.getKeyId();
//            infoBuilder.ensureWritable();
//            ((KeyInfo) infoBuilder.message).setKeyId(keyId);
//            KeyInfo instance4 = (KeyInfo) infoBuilder.build();
//            newBuilder3.ensureWritable();
//            ((KeysetProto) newBuilder3.message).addEntry(instance4);
//        }
//        return (KeysetProto) newBuilder3.build();
//    }

    /**
     * Type 13 builds a Resolver. Every other type builds the path
     * filesDir/phenotype/shared/<secondValue>.pb.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 13:
                // Type 13 builds a Resolver of a SecondKind, both nowhere in the tree: it makes nothing.
//                Context resolverContext = (Context) ((ContextHolder) this.firstValue).context;
//                Object value = ((Provider3) this.secondValue).get();
//                return new Resolver(resolverContext, (SecondKind) value);
                return null;
            default:
                Context context = ((AppHolder) this.firstValue).context;
                // Flags.ENABLED is held nowhere in the tree.
//                Boolean bool = Flags.ENABLED;
                File filesDir = context.getFilesDir();
                // getFilesDir is retried once after sleeping the calling thread 100 ms. A second
                // null is reported as an error.
                if (filesDir == null) {
                    SystemClock.sleep(100);
                    filesDir = context.getFilesDir();
                    if (filesDir == null) {
                        CoroutineError.fail("getFilesDir returned null twice.");
                        return null;
                    }
                }
                String obj = String.valueOf(filesDir);
                String str = File.separator;
                // The capacity is the exact output length: dir + separator + 9 + separator + 6 +
                // separator + name + 3. For example, dir "/data/f" (7) and name "abc" give 31,
                // which is "/data/f/phenotype/shared/abc.pb".
                return new StringBuilder(((((((obj.length() + String.valueOf(str).length()) + 9) + String.valueOf(str).length()) + 6) + String.valueOf(str).length()) + String.valueOf((String) this.secondValue).length()) + 3).append(obj).append(str).append("phenotype").append(str).append("shared").append(str).append("").append((String) this.secondValue).append(".pb").toString();
        }
    }

    /**
     * firstValue must be non-null, otherwise this throws NullPointerException.
     */
    // LayoutInfo/ItemInfo/ListPopper (a lazy list's layout info) are nowhere in the tree and nothing calls this: kept as a comment.
//    public final int getSize() {
//        LayoutInfo layoutInfo = (LayoutInfo) this.firstValue;
//        return (layoutInfo == null ? null : layoutInfo).count;
//    }

    // LayoutInfo/ItemInfo/ListPopper (a lazy list's layout info) are nowhere in the tree and nothing calls this: kept as a comment.
//    public final LayoutState getLayoutState() {
//        LayoutInfo layoutInfo = (LayoutInfo) this.firstValue;
//        if (layoutInfo == null) {
//            layoutInfo = null;
//        }
//        if (layoutInfo == null) {
//            layoutInfo = null;
//        }
//        if (layoutInfo != null) {
//            return layoutInfo.state;
//        }
//        return null;
//    }

    /**
     * Returns read-only views, not copies, so later putBidirectional calls show through.
     */
    public final FirstKind snapshotMaps() {
        return new FirstKind(Collections.unmodifiableMap((HashMap) this.firstValue), Collections.unmodifiableMap((HashMap) this.secondValue), (byte) 8, false);
    }

    /**
     * On an OK result with a non-null list, the cached purchases are replaced under purchaseLock.
     * They are keyed by product id, so a later purchase with the same id wins. The update is
     * forwarded to firstValue in every case, including failures.
     */
    @Override
    public final void dispatchUpdate(ResponseInfo ky, ArrayList arrayList) {
        if (BillingUtils.isSuccess(ky)) {
            BillingController gde = (BillingController) this.secondValue;
            if (arrayList != null) {
                synchronized (gde.purchaseLock) {
                    gde.connected = true;
                    gde.purchaseLock.clear();
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        SimplePurchase purchase = (SimplePurchase) arrayList.get(i);
                        gde.purchaseLock.put(purchase.getProductId(), purchase);
                    }
                }
            }
        }
        ((PurchaseRequest) this.firstValue).dispatchUpdate(ky, arrayList);
    }

    @Override
    public final FirstKind create0() {
        // SupplierHolder and the context holder of this kind are nowhere in the tree: it makes nothing.
//        Application application = (Application) ((ContextHolder) this.firstValue).context;
//        Factory factory = (Factory) ((SupplierHolder) this.secondValue).get();
//        return new FirstKind(application, factory, (byte) 25, false);
        return null;
    }

    @Override
    public final Object loadFromUrl() throws IOException {
        // UrlLoader is nowhere in the tree: nothing is loaded.
//        return UrlLoader.load((UrlLoader) this.firstValue, (URL) this.secondValue);
        return null;
    }

    /**
     * Every EntryTable access locks on secondValue, the private lock object from the type 19
     * constructor.
     */
    // EntryTable/EntryKey/EntryInfo are nowhere in the tree and nothing calls this: kept as a comment.
//    public final EntryInfo getEntry(EntryKey entryKey) {
//        EntryInfo entryInfo;
//        synchronized (this.secondValue) {
//            entryInfo = ((EntryTable) this.firstValue).lookup(entryKey);
//        }
//        return entryInfo;
//    }

    // EntryTable/EntryKey/EntryInfo are nowhere in the tree and nothing calls this: kept as a comment.
//    public final EntryInfo findEntry(EntryKey entryKey) {
//        EntryInfo search;
//        synchronized (this.secondValue) {
//            search = ((EntryTable) this.firstValue).search(entryKey);
//        }
//        return search;
//    }

    /**
     * Keeps the two maps inverse. Remapping an enum to a new value leaves the old value in the
     * reverse map.
     */
    public final void putBidirectional(Enum enumR, Object obj) {
        ((HashMap) this.firstValue).put(enumR, obj);
        ((HashMap) this.secondValue).put(obj, enumR);
    }

    @Override
    public final void onFlagsChanged(boolean z, boolean z2) {
        PackageSizeCache packageQuery = (PackageSizeCache) this.firstValue;
        FragmentActivity hostWindow = (FragmentActivity) this.secondValue;
        // Every returned package is given a size of 1024.
        String[] packageNames = packageQuery.getPackageNames(hostWindow, 65535, 4, false, true, false);
        long[] sizes = new long[packageNames.length];
        Arrays.fill(sizes, 1024L);
        ClearAppsCacheWnd.startForResult(hostWindow, packageNames, sizes, true, null, -1);
    }

    // EntryTable/EntryKey/EntryInfo are nowhere in the tree and nothing calls this: kept as a comment.
//    public final boolean containsKey2(EntryKey entryKey) {
//        boolean containsKey;
//        synchronized (this.secondValue) {
//            containsKey = ((LinkedHashMap) ((EntryTable) this.firstValue).entries).containsKey(entryKey);
//        }
//        return containsKey;
//    }

    // LayoutInfo/ItemInfo/ListPopper (a lazy list's layout info) are nowhere in the tree and nothing calls this: kept as a comment.
//    public final boolean hasEntries() {
//        LayoutInfo layoutInfo = (LayoutInfo) this.firstValue;
//        // firstValue must be non-null.
//        return !((Collection) (layoutInfo == null ? null : layoutInfo).entries).isEmpty();
//    }

    /**
     * Each call adds another listener while secondValue is non-null.
     */
    public final ValueAnimator getAnimator() {
        ValueAnimator valueAnimator = (ValueAnimator) this.firstValue;
        // ListenerHolder's kind-6 AnimatorListener body is nowhere in the tree: no listener is added.
//        if (((ListenerHolder) this.secondValue) != null) {
//            valueAnimator.addListener(new AnimatorListener(this, (byte) 6));
//        }
        return valueAnimator;
    }

    /**
     * The lock is released before the channel is closed. An IOException from release skips the
     * close, and any IOException is swallowed.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondValue).release();
            ((FileChannel) this.firstValue).close();
        } catch (IOException e) {
        }
    }

    /**
     * Needs at least one ENABLED entry. Every entry, enabled or not, must have parsed and carry a
     * parsable status, otherwise this throws with the index and type url. The outer loop only
     * finds the first ENABLED entry; all the work happens inside it.
     */
    public final Object getPrimitive() throws GeneralSecurityException {
        KeyState enabled = KeyState.ENABLED;
        List list = (List) this.firstValue;
        for (int i = 0; i < list.size(); i++) {
            Object rawTuple = null;
            if (((KeysetEntry) list.get(i)).state == enabled) {
                for (int i3 = 0; i3 < list.size(); i3++) {
                    if (((KeysetEntry) list.get(i3)).parseFailed || !isParsableStatus(((KeysetEntry) list.get(i3)).status)) {
                        BillingUtils cy = ((KeysetEntry) list.get(i3)).key;
                        throw new GeneralSecurityException("Key parsing of key with index " + i3 + " and type_url " + (cy instanceof UnparsedKey ? (String) ((UnparsedKey) cy).entry.typeUrl : "(unknown)") + " failed, unable to get primitive");
                    }
                }
                // Defaults.VERSION is held nowhere in the tree.
//                int version = Defaults.VERSION;
                int i6 = 0;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    KeysetEntry keyAt = getKeyAt(i2);
                    // More than one enabled primary rejects the keyset. A keyset with no primary
                    // passes this loop.
                    if (keyAt.state == enabled && keyAt.primary) {
                        if (i6 != 0) {
                            InsetsUtils.warn("keyset contains multiple primary keys");
                            return null;
                        }
                        i6 = 1;
                    }
                }
                // The primitive registry copy (RegistryContext, PrimitiveRegistry, PrimitiveWrapper, Result and the wrapped primitives) is nowhere in the tree: no primitive is made.
//                RegistryContext ajz = (RegistryContext) PrimitiveRegistry.INSTANCE.registryRef.get();
//                HashMap wrappers = ajz.wrappers;
//                // A wrapper for Result must be registered, and its kind picks which of the four
//                // build paths below runs.
//                if (!wrappers.containsKey(Result.class)) {
//                    throw new GeneralSecurityException("No wrapper found for ".concat(String.valueOf(Result.class)));
//                }
//                PrimitiveWrapper ebv = (PrimitiveWrapper) wrappers.get(Result.class);
//                CombinedSource amv = new CombinedSource(ajz, ebv, (byte) 11);
//                switch (ebv.kind) {
//                    case 0:
//                        rawTuple = AppUtilsKt.buildPrimitiveSet(this, amv);
//                        break;
//                    case 1:
//                        if (PrimaryChecker.check(this)) {
//                            KeysetEntry primaryEntry = getPrimaryKey();
//                            PrimitiveSetBuilder cqi = new PrimitiveSetBuilder((byte) 0);
//                            // Only ENABLED keys are added, each under its output prefix. Key
//                            // classes other than PrefixedKey and UnparsedKey throw.
//                            for (int i7 = 0; i7 < ((List) this.firstValue).size(); i7++) {
//                                KeysetEntry keyAt = getKeyAt(i7);
//                                if (keyAt.state == KeyState.ENABLED) {
//                                    PrimitiveHandle htm = (PrimitiveHandle) amv.create(keyAt);
//                                    BillingUtils cy = keyAt.key;
//                                    OutputPrefix ijw;
//                                    if (cy instanceof PrefixedKey) {
//                                        ijw = ((PrefixedKey) cy).getCase();
//                                    } else if (cy instanceof UnparsedKey) {
//                                        ijw = ((UnparsedKey) cy).getCase();
//                                    } else {
//                                        throw new GeneralSecurityException(ConcatUtil.concat("Cannot get output prefix for key of class ", cy.getClass().getName(), " with parameters ", String.valueOf(cy.getParameters())));
//                                    }
//                                    cqi.addPrimitive(ijw, htm);
//                                }
//                            }
//                            PrimitiveHandle primaryHandle = (PrimitiveHandle) amv.create(primaryEntry);
//                            cqi.build();
//                            rawTuple = new PrimitiveHandle();
//                            break;
//                        }
//                        InsetsUtils.warn("keyset doesn't contain a valid primary key");
//                        break;
//                    case 2:
//                        if (PrimaryChecker.check(this)) {
//                            PrimitiveSetBuilder cqi2 = new PrimitiveSetBuilder((byte) 0);
//                            for (int i2 = 0; i2 < ((List) this.firstValue).size(); i2++) {
//                                KeysetEntry keyAt = getKeyAt(i2);
//                                if (keyAt.state == KeyState.ENABLED) {
//                                    TypedPrimitive eku = (TypedPrimitive) amv.create(keyAt);
//                                    BillingUtils cy = keyAt.key;
//                                    OutputPrefix ijw;
//                                    if (cy instanceof PrefixedKey) {
//                                        ijw = ((PrefixedKey) cy).getCase();
//                                    } else if (cy instanceof UnparsedKey) {
//                                        ijw = ((UnparsedKey) cy).getCase();
//                                    } else {
//                                        throw new GeneralSecurityException(ConcatUtil.concat("Cannot get output prefix for key of class ", cy.getClass().getName(), " with parameters ", String.valueOf(cy.getParameters())));
//                                    }
//                                    cqi2.addPrimitive(ijw, new AppContext((byte) 5));
//                                }
//                            }
//                            // A GeneratedBase entry in the secondValue map goes to
//                            // ExceptionUtils.throwUnexpected instead of building a result.
//                            if (((HashMap) this.secondValue).get(GeneratedBase.class) == null) {
//                                TypedPrimitive eku = (TypedPrimitive) amv.create(getPrimaryKey());
//                                getPrimaryKey();
//                                cqi2.build();
//                                rawTuple = new TypedPrimitive();
//                                break;
//                            }
//                            ExceptionUtils.throwUnexpected();
//                            break;
//                        }
//                        InsetsUtils.warn("keyset doesn't contain a valid primary key");
//                        break;
//                    case 3:
//                        if (PrimaryChecker.check(this)) {
//                            if (((HashMap) this.secondValue).get(GeneratedBase.class) == null) {
//                                RawPrimitive fqi = (RawPrimitive) amv.create(getPrimaryKey());
//                                int keyId = getPrimaryKey().keyId;
//                                new FeatureFlags(fqi, keyId);
//                                rawTuple = new WrappedResult();
//                                break;
//                            }
//                            ExceptionUtils.throwUnexpected();
//                            break;
//                        }
//                        InsetsUtils.warn("keyset doesn't contain a valid primary key");
//                        break;
//                    default:
//                        PrimitiveSetBuilder cqi3 = new PrimitiveSetBuilder((byte) 0);
//                        for (int i2 = 0; i2 < ((List) this.firstValue).size(); i2++) {
//                            KeysetEntry keyAt = getKeyAt(i2);
//                            if (keyAt.state == KeyState.ENABLED) {
//                                Result result = (Result) amv.create(keyAt);
//                                BillingUtils cy = keyAt.key;
//                                OutputPrefix ijw;
//                                if (cy instanceof BaseCaseProvider) {
//                                    ijw = ((BaseCaseProvider) cy).getCase();
//                                } else if (cy instanceof UnparsedKey) {
//                                    ijw = ((UnparsedKey) cy).getCase();
//                                } else {
//                                    throw new GeneralSecurityException(ConcatUtil.concat("Cannot get output prefix for key of class ", cy.getClass().getName(), " with parameters ", String.valueOf(cy.getParameters())));
//                                }
//                                int keyId = keyAt.keyId;
//                                cqi3.addPrimitive(ijw, new WrappedSource2(result, keyId));
//                            }
//                        }
//                        if (((HashMap) this.secondValue).get(GeneratedBase.class) == null) {
//                            PrimitiveSet build = cqi3.build();
//                            rawTuple = new PrimitiveSetWrapper(build);
//                            break;
//                        }
//                        ExceptionUtils.throwUnexpected();
//                        break;
//                }
                return rawTuple;
            }
        }
        InsetsUtils.warn("keyset must contain at least one ENABLED key");
        return null;
    }

    /**
     * Stores |item.offset + item.size + viewEnd - viewStart| for the item from
     * ListPopper.getFirst. For example, offset 100, size 50, viewEnd 20 and viewStart 0 give 170.
     */
    // LayoutInfo/ItemInfo/ListPopper (a lazy list's layout info) are nowhere in the tree and nothing calls this: kept as a comment.
//    public final void computeOffset(int[] iArr) {
//        LayoutInfo layoutInfo = (LayoutInfo) this.firstValue;
//        ItemInfo item = (ItemInfo) ListPopper.getFirst((layoutInfo == null ? null : layoutInfo).entries);
//        int end = item.offset + item.size;
//        LayoutInfo layoutInfo2 = (LayoutInfo) this.firstValue;
//        iArr[0] = Math.abs(end + (layoutInfo2 != null ? layoutInfo2 : null).viewEnd - (layoutInfo2 != null ? layoutInfo2 : null).viewStart);
//    }

    /**
     * The difference between the item offset and the layout offset is clamped to zero or below,
     * then made positive. For example, 30 - 50 gives 20, while 80 - 50 gives 0.
     */
    // LayoutInfo/ItemInfo/ListPopper (a lazy list's layout info) are nowhere in the tree and nothing calls this: kept as a comment.
//    public final void computeScrollOffset(int[] iArr) {
//        LayoutInfo layoutInfo = (LayoutInfo) this.firstValue;
//        int itemOffset = ((ItemInfo) ListPopper.peek((layoutInfo == null ? null : layoutInfo).entries)).offset;
//        LayoutInfo layoutInfo2 = (LayoutInfo) this.firstValue;
//        int i = itemOffset + -(layoutInfo2 != null ? layoutInfo2 : null).offset;
//        iArr[0] = Math.abs(i > 0 ? 0 : i);
//    }

    /**
     * Vertical layouts take the low 32 bits of the packed bounds, others the high 32 bits. For
     * example, 0x0000000A00000014 gives 20 when vertical and 10 otherwise.
     */
    // LayoutInfo/ItemInfo/ListPopper (a lazy list's layout info) are nowhere in the tree and nothing calls this: kept as a comment.
//    public final int getScrollPosition() {
//        LayoutInfo layoutInfo = (LayoutInfo) this.firstValue;
//        if (layoutInfo == null) {
//            layoutInfo = null;
//        }
//        return (int) (layoutInfo.orientation == Orientation.Vertical ? layoutInfo.getPackedBounds() & 0xffffffffL : layoutInfo.getPackedBounds() >> 32);
//    }

    /**
     * Type 11 prints the keyset summary without key values. A serialization failure becomes
     * IllegalArgumentException.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 11:
                // The keyset summary (createConfig) needs the keyset protos, nowhere in the tree: type 11 prints as any object.
//                KeysetProto info;
//                try {
//                    info = createConfig();
//                } catch (GeneralSecurityException e) {
//                    throw new IllegalArgumentException("Cannot get keyset info: key cannot be serialized", e);
//                }
//                return info.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Moves backward until the char at the found index is not whitespace. Returns -1 when the
     * search runs out.
     */
    @Override
    public final int findNextToken(int i) {
        do {
            i = ((TextSearcher) this.secondValue).searchBackward(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.firstValue).charAt(i)));
        return i;
    }

    /**
     * Tests the char before the found index, so index 0 counts as not found.
     */
    @Override
    public final int previousNonSpace(int i) {
        do {
            i = ((TextSearcher) this.secondValue).searchBackward(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.firstValue).charAt(i - 1)));
        return i;
    }

    /**
     * Moves forward and tests the char before the found index.
     */
    @Override
    public final int findPrevToken(int i) {
        do {
            i = ((TextSearcher) this.secondValue).searchForward(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.firstValue).charAt(i - 1)));
        return i;
    }

    /**
     * Reaching the end of the text counts as not found, so charAt is never read out of range.
     */
    @Override
    public final int nextNonSpace(int i) {
        CharSequence charSequence = (CharSequence) this.firstValue;
        do {
            i = ((TextSearcher) this.secondValue).searchForward(i);
            if (i == -1 || i == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    /**
     * Consumed insets pass through unchanged. Otherwise each side becomes the minimum of the
     * incoming inset and what every child leaves after consuming. For example, top 50 with one
     * child consuming it to 0 gives top 0.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ViewPager viewPager = (ViewPager) this.secondValue;
        windowInsets = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (windowInsets.isConsumed()) {
            return windowInsets;
        }
        Rect rect = (Rect) this.firstValue;
        rect.left = windowInsets.getSystemWindowInsetLeft();
        rect.top = windowInsets.getSystemWindowInsetTop();
        rect.right = windowInsets.getSystemWindowInsetRight();
        rect.bottom = windowInsets.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), windowInsets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return windowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((kotlin.Lazy) this.secondValue).getValue();
    }

    @Override
    public final void attachScrollView(NestedScrollView nestedScrollView) {
        ScrollHelper.syncScroll(nestedScrollView, (View) this.firstValue, (View) this.secondValue);
    }

    /**
     * The first primary found decides the result: it must be ENABLED, or null is returned.
     */
    public final KeysetEntry getPrimaryKey() {
        for (KeysetEntry keysetEntry : (List<KeysetEntry>) this.firstValue) {
            if (keysetEntry != null && keysetEntry.primary) {
                if (keysetEntry.state == KeyState.ENABLED) {
                    return keysetEntry;
                }
                CoroutineError.fail("Keyset has primary which isn't enabled");
                return null;
            }
        }
        CoroutineError.fail("Keyset has no valid primary");
        return null;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
