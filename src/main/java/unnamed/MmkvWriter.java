/*
 * Two-argument callback taking a String key and a value, whose behaviour is fixed by the kind
 * given at construction. Kind 0 collects the namespaced keys of null values into a list. Kind 1
 * writes each non-null value into an MMKV-backed store under its namespaced key, choosing the
 * write by runtime type. Any other kind stores a Long under a "p_" prefixed key through the
 * preference writer.
 */
package unnamed;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MmkvWriter implements BinaryFunction {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * ArrayList for kind 0, LogStore for kind 1, StringBuilder for the default branch; invoke
     * casts it without checking.
     */
    public final Object target;
    public final PreferenceWriter writer;

    public MmkvWriter(PreferenceWriter preferenceWriter, Object obj, int i) {
        this.kind = i;
        this.writer = preferenceWriter;
        this.target = obj;
    }

    /**
     * Fixes the kind at 2, which reaches the default branch, with the StringBuilder reused as a
     * key buffer across calls.
     */
    public MmkvWriter(StringBuilder sb, PreferenceWriter preferenceWriter) {
        this.kind = 2;
        this.target = sb;
        this.writer = preferenceWriter;
    }

    @Override // unnamed.PairFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                // Only keys whose value is null are recorded; every branch returns null.
                if (obj2 == null) {
                    ((ArrayList) this.target).add(((NamespacedStore) this.writer.holder).prefixKey(str));
                }
                return null;
            }
            case 1: {
                String str = (String) obj;
                PreferenceWriter preferenceWriter = this.writer;
                LogStore store = (LogStore) this.target;
                if (obj2 != null) {
                    String prefixKey = ((NamespacedStore) preferenceWriter.holder).prefixKey(str);
                    try {
                        // Dispatch follows runtime type in this order, and a value of any other
                        // type, such as a List or Map, matches no test and is not written. Boxed
                        // numbers keep their own width, so Integer 5 and Long 5L go to different
                        // encode overloads.
                        if (obj2 instanceof Boolean) {
                            boolean booleanValue = ((Boolean) obj2).booleanValue();
                            try {
                                store.mmkv.encode(prefixKey, booleanValue);
                            } catch (Throwable e) {
                                store.logError("Put(boolean)", e);
                            }
                        } else if (obj2 instanceof Integer) {
                            int intValue = ((Integer) obj2).intValue();
                            try {
                                store.mmkv.encode(prefixKey, intValue);
                            } catch (Throwable e) {
                                store.logError("Put(int)", e);
                            }
                        } else if (obj2 instanceof Long) {
                            long longValue = ((Long) obj2).longValue();
                            try {
                                store.mmkv.encode(prefixKey, longValue);
                            } catch (Throwable e) {
                                store.logError("Put(long)", e);
                            }
                        } else if (obj2 instanceof Float) {
                            float floatValue = ((Float) obj2).floatValue();
                            try {
                                store.mmkv.encode(prefixKey, floatValue);
                            } catch (Throwable e) {
                                store.logError("Put(float)", e);
                            }
                        } else if (obj2 instanceof Double) {
                            double doubleValue = ((Double) obj2).doubleValue();
                            try {
                                store.mmkv.encode(prefixKey, doubleValue);
                            } catch (Throwable e) {
                                store.logError("Put(double)", e);
                            }
                        } else if (obj2 instanceof String) {
                            store.put(prefixKey, (String) obj2);
                        } else if (obj2 instanceof JSONArray) {
                            // JSON values are stored as their toString() text through the same
                            // string path as plain Strings.
                            store.put(prefixKey, ((JSONArray) obj2).toString());
                        } else if (obj2 instanceof JSONObject) {
                            store.put(prefixKey, ((JSONObject) obj2).toString());
                        } else if (obj2 instanceof Parcelable) {
                            Parcelable parcelable = (Parcelable) obj2;
                            MMKV mmkv = store.mmkv;
                            try {
                                mmkv.encode(prefixKey, parcelable);
                            } catch (Throwable e) {
                                store.logError("Put(Parcelable)", e);
                            }
                        } else if (obj2 instanceof byte[]) {
                            byte[] bytes = (byte[]) obj2;
                            MMKV mmkv = store.mmkv;
                            try {
                                mmkv.encode(prefixKey, bytes);
                            } catch (Throwable e) {
                                store.logError("Put(byte[])", e);
                            }
                        } else if (obj2 instanceof Set) {
                            Set set = (Set) obj2;
                            MMKV mmkv = store.mmkv;
                            try {
                                mmkv.encode(prefixKey, set);
                            } catch (Throwable e) {
                                store.logError("Put(Set<String>)", e);
                            }
                        }
                    } catch (Exception e) {
                        String message = StringUtils2.buildMessage("put(", prefixKey, "), Object");
                        LogLevel level = LogLevel.ERROR;
                        ContextUtils.logError(message, e);
                    }
                }
                return null;
            }
            default: {
                String str = (String) obj;
                Long number = (Long) obj2;
                StringBuilder sb = (StringBuilder) this.target;
                // The builder is shared across calls, so it is cleared first; otherwise keys would
                // pile up, giving "p_ap_b" instead of "p_b" on the second call.
                sb.setLength(0);
                sb.append("p_").append(str);
                // A null Long is stored as 0, and putLong takes the value before the key: key
                // "count" with value null calls putLong(0, "p_count").
                this.writer.putLong(number != null ? number.longValue() : 0L, sb.toString());
                return null;
            }
        }
    }
}
