/*
 * Collects two maps and hands them on together. put links an Enum to a value in both directions.
 * registerPrimitive stores an entry under a class chosen by its kind. build wraps both maps as
 * unmodifiable views inside a CustomTabsLaunchData. The no-arg constructor leaves both maps null,
 * so they must be assigned before any of these methods is called.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public final class PrimitiveWrapperRegistry {
    public HashMap forwardMap;
    public HashMap reverseMap;

    /**
     * Shallow copies, so later changes to the builder's maps do not reach this registry.
     */
    public PrimitiveWrapperRegistry(RegistryBuilder b) {
        HashMap forwardCopy = new HashMap<>(b.forwardMap);
        this.forwardMap = forwardCopy;
        HashMap reverseCopy = new HashMap<>(b.reverseMap);
        this.reverseMap = reverseCopy;
    }

    public void registerPrimitive(PrimitiveEntry entry) {

        HashMap map = this.reverseMap;

        Class<? extends Object> kindClass;
        // Kinds 0 to 3 each pick their own class, and any other kind, such as 7, maps to
        // ObjectKind.
        switch (entry.kind) {
            case 0: {
                kindClass = IntKind.class;
                break;
            }
            case 1: {
                kindClass = LongKind.class;
                break;
            }
            case 2: {
                kindClass = ByteConstants.class;
                break;
            }
            case 3: {
                kindClass = DoubleKind.class;
                break;
            }
            default: {
                kindClass = ObjectKind.class;
                break;
            }
        }
        Class<? extends Object> key;
        key = kindClass;
        // An entry that is equal to the existing one in both directions changes nothing. A
        // non-equal entry is reported through Errors.reportMismatch and is not stored. Checking
        // both directions catches an asymmetric equals.
        if (map.containsKey(key)) {
            PrimitiveEntry existing = (PrimitiveEntry) map.get(key);
            if (!existing.equals(entry) || !entry.equals(existing)) {
                Errors.reportMismatch(key, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type");
                return;
            }

        } else {
            map.put(key, entry);
            return;
        }
    }

    public CustomTabsLaunchData build() {

        // The maps are views, not copies, so a later put on this registry also shows in the built
        // result.
        return new CustomTabsLaunchData(
                9, Collections.unmodifiableMap(this.forwardMap), Collections.unmodifiableMap(this.reverseMap), false
        );
    }

    /**
     * An existing key is overwritten in each map; two enums that share a value leave only the last
     * one in reverseMap.
     */
    public void put(Enum define, Object key) {
        this.forwardMap.put(define, key);
        this.reverseMap.put(key, define);
    }

    public PrimitiveWrapperRegistry() {
    }
}
