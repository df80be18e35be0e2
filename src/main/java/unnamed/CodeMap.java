/*
 * Builds the static lookup table from negative Long codes to xj3 keys once, when the class is
 * initialized. Codes are first grouped per key in a MultiMapBuilder, then frozen into an immutable
 * MapHolder that drops keys with no codes. A flattened view of that holder is walked twice. The
 * first walk rejects any code outside -82 to -1, and the second inverts each key/code pair into
 * lookup, rejecting a code claimed by two keys. Either failure throws CodeMapException from the
 * initializer, so lookup is only assigned after both checks pass.
 */
package unnamed;

import ads_mobile_sdk.uj3;
import ads_mobile_sdk.xj3;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Maps each numeric code to its {@link xj3} key.
 */
public abstract class CodeMap {
    /**
     * Maps each code to its key; a code can never map to two keys, because a duplicate aborts
     * initialization. It is assigned once, at the end of the static block.
     */
    public static final HashMap<Long, xj3> lookup;

    static {
        // Length of each per-key code array built below; only its first two slots are filled.
        int size = IntMixer.mix(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1b056974;
        // Collects the codes for each key; its map field (key to collection of codes) is read once
        // all putValues calls are done.
        var builder = new MultiMapBuilder(0);
        Long[] codes = new Long[size];
        codes[0] = -42L;
        codes[1] = -64L;
        // xj3.a is registered with codes -42 and -64; each key from a through p gets its own
        // freshly allocated array holding two codes.
        builder.putValues(xj3.a, codes);
        codes = new Long[size];
        codes[0] = -6L;
        codes[1] = -53L;
        builder.putValues(xj3.b, codes);
        codes = new Long[size];
        codes[0] = -41L;
        codes[1] = -31L;
        builder.putValues(xj3.c, codes);
        codes = new Long[size];
        codes[0] = -40L;
        codes[1] = -28L;
        builder.putValues(xj3.d, codes);
        codes = new Long[size];
        codes[0] = -29L;
        codes[1] = -37L;
        builder.putValues(xj3.e, codes);
        codes = new Long[size];
        codes[0] = -80L;
        codes[1] = -32L;
        builder.putValues(xj3.f, codes);
        codes = new Long[size];
        codes[0] = -17L;
        codes[1] = -36L;
        builder.putValues(xj3.g, codes);
        codes = new Long[size];
        codes[0] = -82L;
        codes[1] = -35L;
        builder.putValues(xj3.h, codes);
        codes = new Long[size];
        codes[0] = -63L;
        codes[1] = -52L;
        builder.putValues(xj3.i, codes);
        codes = new Long[size];
        codes[0] = -23L;
        codes[1] = -11L;
        builder.putValues(xj3.j, codes);
        codes = new Long[size];
        codes[0] = -69L;
        codes[1] = -68L;
        builder.putValues(xj3.k, codes);
        codes = new Long[size];
        codes[0] = -62L;
        codes[1] = -55L;
        builder.putValues(xj3.l, codes);
        codes = new Long[size];
        codes[0] = -78L;
        codes[1] = -25L;
        builder.putValues(xj3.m, codes);
        codes = new Long[size];
        codes[0] = -71L;
        codes[1] = -3L;
        builder.putValues(xj3.n, codes);
        codes = new Long[size];
        codes[0] = -18L;
        codes[1] = -4L;
        builder.putValues(xj3.o, codes);
        codes = new Long[size];
        codes[0] = -67L;
        codes[1] = -19L;
        builder.putValues(xj3.p, codes);
        // From here on each key gets one code, passed as a one-element array.
        builder.putValues(xj3.q, new Long[]{-58L});
        builder.putValues(xj3.r, new Long[]{-2L});
        builder.putValues(xj3.s, new Long[]{-34L});
        builder.putValues(xj3.t, new Long[]{-30L});
        builder.putValues(xj3.u, new Long[]{-56L});
        builder.putValues(xj3.w, new Long[]{-57L});
        builder.putValues(xj3.x, new Long[]{-66L});
        builder.putValues(xj3.y, new Long[]{-60L});
        builder.putValues(xj3.z, new Long[]{-27L});
        builder.putValues(xj3.A, new Long[]{-26L});
        builder.putValues(xj3.B, new Long[]{-74L});
        builder.putValues(xj3.C, new Long[]{-77L});
        builder.putValues(xj3.E, new Long[]{-38L});
        builder.putValues(xj3.G, new Long[]{-79L});
        builder.putValues(xj3.H, new Long[]{-7L});
        builder.putValues(xj3.I, new Long[]{-51L});
        builder.putValues(xj3.J, new Long[]{-9L});
        builder.putValues(xj3.K, new Long[]{-47L});
        builder.putValues(xj3.L, new Long[]{-70L});
        builder.putValues(xj3.M, new Long[]{-14L});
        builder.putValues(xj3.N, new Long[]{-5L});
        builder.putValues(xj3.O, new Long[]{-39L});
        builder.putValues(xj3.P, new Long[]{-8L});
        builder.putValues(xj3.Q, new Long[]{-54L});
        builder.putValues(xj3.R, new Long[]{-15L});
        builder.putValues(xj3.S, new Long[]{-12L});
        builder.putValues(xj3.T, new Long[]{-21L});
        builder.putValues(xj3.U, new Long[]{-43L});
        builder.putValues(xj3.F, new Long[]{-20L});
        builder.putValues(xj3.D, new Long[]{-81L});
        builder.putValues(xj3.V, new Long[]{-46L});
        builder.putValues(xj3.W, new Long[]{-61L});
        builder.putValues(xj3.X, new Long[]{-44L});
        builder.putValues(xj3.v, new Long[]{-59L});
        builder.putValues(xj3.Y, new Long[]{-49L});
        builder.putValues(xj3.Z, new Long[]{-75L});
        builder.putValues(xj3.a0, new Long[]{-24L});
        builder.putValues(xj3.f0, new Long[]{-13L});
        builder.putValues(xj3.g0, new Long[]{-1L});
        builder.putValues(xj3.b0, new Long[]{-33L});
        builder.putValues(xj3.c0, new Long[]{-45L});
        builder.putValues(xj3.d0, new Long[]{-50L});
        builder.putValues(xj3.e0, new Long[]{-65L});
        builder.putValues(xj3.h0, new Long[]{-16L});
        builder.putValues(xj3.i0, new Long[]{-73L});
        builder.putValues(xj3.j0, new Long[]{-10L});
        builder.putValues(xj3.k0, new Long[]{-48L});
        builder.putValues(xj3.l0, new Long[]{-22L});
        builder.putValues(xj3.m0, new Long[]{-76L});
        builder.putValues(xj3.n0, new Long[]{-72L});

        // freeze the builder's key -> codes lists, skipping empty lists
        Collection collection = builder.map.entrySet();
        MapHolder holder;
        // With no keys at all the shared DefaultMapHolder.DEFAULT is used and the copying below is
        // skipped.
        if (collection.isEmpty()) {
            holder = DefaultMapHolder.DEFAULT;
        } else {
            // Sized to the number of builder entries; count tracks how many slots are filled, and
            // ArraySizing.grow enlarges the array when count + 1 would exceed its length.
            Map.Entry[] entries = new Map.Entry[collection.size()];
            int total = 0;
            int count = 0;
            for (Map.Entry entry : (Collection<Map.Entry>) collection) {
                Object key = entry.getKey();
                // The value collection is made immutable; a key whose collection is empty is left
                // out, so it gets no entry and adds nothing to total.
                AbstractCollection values = CollectionUtils.toImmutable((Collection) entry.getValue());
                if (!values.isEmpty()) {
                    int next = count + 1;
                    if (next > entries.length) {
                        entries = Arrays.copyOf(entries, ArraySizing.grow(entries.length, next));
                    }
                    entries[count] = new MapEntry(key, values);
                    // total accumulates the number of codes across the kept keys and is stored in
                    // the holder next to the map.
                    total += values.size();
                    count = next;
                }
            }
            ReadOnlyMap map;
            // The map's shape follows the kept count: zero keys give the shared empty map, one
            // gives a SingletonMap, and two or more go through ImmutableMapFactory.fromEntries
            // over the first count slots.
            if (count != 0) {
                if (count != 1) {
                    map = ImmutableMapFactory.fromEntries(count, entries, true);
                } else {
                    Map.Entry entry = entries[0];
                    Objects.requireNonNull(entry);
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    map = new SingletonMap(key, value);
                }
            } else {
                map = ImmutableMapFactory.EMPTY;
            }
            // MapHolder pairs the frozen map with the total code count.
            holder = new MapHolder(map, total);
        }

        // check for any invalid values
        EntriesView view = holder.entries;
        // The entries view is created lazily and cached on the holder, so the second pass below
        // reuses the same view.
        if (view == null) {
            view = new EntriesView(holder);
            holder.entries = view;
        }
        // The iterator yields one entry per key/code pair, so getValue is a single Long code
        // rather than the key's whole collection.
        Iterator it = view.entryIterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Valid codes run from -82 through -1 inclusive: -1 and -82 pass, while 0 or -83
            // throw, with the offending value appended to the message.
            if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L)
                throw new CodeMapException(uj3.a("")
                        .concat(String.valueOf(entry.getValue())), false);
        }
        // invert to code -> key, rejecting codes used twice
        var newLookup = new HashMap<Long, xj3>();
        EntriesView secondView = holder.entries;
        if (secondView == null) {
            secondView = new EntriesView(holder);
            holder.entries = secondView;
        }
        it = secondView.entryIterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            xj3 key = (xj3) entry.getKey();
            Long value = (Long) entry.getValue();
            long code = value;
            // The first key seen for a code wins; containsKey is checked before put so that a
            // clash can still report the key stored earlier.
            if (!newLookup.containsKey(value)) {
                newLookup.put(value, key);
                continue;
            }
            String previous = String.valueOf(newLookup.get(value));
            String current = String.valueOf(key);
            // The message carries the clashing code, the key already stored for it and the key
            // that tried to reuse it.
            throw new CodeMapException(uj3.a("") + code + uj3.a("") + previous + uj3.a("") + current, false);
        }
        // Reached only if no code was out of range or duplicated. A static initializer can only
        // throw unchecked exceptions, so a failure surfaces as ExceptionInInitializerError and
        // leaves CodeMap unusable.
        lookup = newLookup;
    }
}
