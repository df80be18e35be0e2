/*
 * Base class for immutable hash sets. Its of() factory picks the empty set, a singleton, or an
 * open-addressed table whose size is always a power of two, chosen by chooseTableSize. Building
 * the table removes duplicates in place within the caller's array. equals compares hash codes
 * first as a shortcut when both sides are hashed sets, and otherwise compares size and membership.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends BaseImmutableCollection implements Set {
	public transient BaseList cachedList;

	/**
	 * Only the first elementsSize entries are read. The array is changed in place: unique elements
	 * are packed at the front and the rest of that range is nulled. The returned set may keep this
	 * same array.
	 */
	public static ImmutableSetBase of(int elementsSize, Object... elements) {
		switch (elementsSize) {
		case 0:
			return HashedImmutableSet.EMPTY;
		case 1:
			Object element = elements[0];
			Objects.requireNonNull(element);
			return new SingletonSet(element);
		default:
			int tableSize = chooseTableSize(elementsSize);
			Object[] table = new Object[tableSize];
			int mask = tableSize - 1;
			int hashCode = 0;
			int uniques = 0;
			for (int index = 0; index < elementsSize; ++index) {
				Object element1 = elements[index];
				if (element1 == null) {
					// Null elements are rejected, and the message gives their index.
					NoSuchElements.fail(HashUtils.join(index, "at index "));
					return null;
				}
				int hash = element1.hashCode();
				// spread the hash bits before probing
				int location = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
				while (true) {
					// Linear probing: the mask keeps the slot inside the table, and the location
					// moves up by one on each collision.
					int hashSalt = location & mask;
					Object maybeMatch = table[hashSalt];
					if (maybeMatch == null) {
						// Uniques are packed at the front of elements, in first-seen order.
						elements[uniques] = element1;
						table[hashSalt] = element1;
						hashCode += hash;
						++uniques;
						break;
					} else if (maybeMatch.equals(element1)) {
						// A duplicate is dropped and does not add to hashCode.
						break;
					}
					++location;
				}
			}

			Arrays.fill(elements, uniques, elementsSize, (Object) null);
			if (uniques == 1) {
				Object onlyElement = elements[0];
				Objects.requireNonNull(onlyElement);
				return new SingletonSet(onlyElement);
			} else {
				// If duplicates leave so few elements that a table half the size would do, the set
				// is rebuilt. For example, 8 inputs get a table of 16; if only 2 are unique,
				// chooseTableSize(2)=4 is less than 8, so of(2, elements) runs again.
				int newTableSize = tableSize >> 1;
				return chooseTableSize(uniques) < newTableSize ? of(uniques, elements)
						: new HashedImmutableSet(hashCode, mask, uniques,
								uniques < 3 ? Arrays.copyOf(elements, uniques) : elements, table);
			}
		}
	}

	/**
	 * Returns the smallest power of two q at least 2 with q*0.7 >= setSize. For example, 8 gives
	 * 16 (8*0.7=5.6 is too small). Sizes from the threshold up to 2^30-1 get 2^30, and larger
	 * sizes fail.
	 */
	public static int chooseTableSize(int setSize) {
		int tableSize = Math.max(setSize, 2);
		if (tableSize < 751619276) {
			int q = Integer.highestOneBit(tableSize - 1);

			do {
				q <<= 1;
			} while (q * 0.7D < (double) tableSize);

			return q;
		} else if (tableSize < 1073741824) {
			return 1073741824;
		} else {
			ArgChecks.fail("collection too large");
			return 0;
		}
	}

	/**
	 * When both sets are hashed sets with different hash codes, returns false at once. Otherwise
	 * checks size and containsAll, and treats a NullPointerException or ClassCastException from
	 * the other set as not equal.
	 */
	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (!(object instanceof ImmutableSetBase)
				|| !(this instanceof HashedImmutableSet) || !(object instanceof HashedImmutableSet)
				|| this.hashCode() == ((ImmutableSetBase) object).hashCode()) {
			if (object == this) {
				return true;
			} else if (!(object instanceof Set)) {
				return false;
			} else {
				Set that = (Set) object;

				try {
					return this.size() == that.size() && this.containsAll(that);
				} catch (NullPointerException e) {
					return false;
				} catch (ClassCastException e) {
					return false;
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public abstract int hashCode();

	public ImmutableSetBase(int expectedSize) {
		super(expectedSize);
	}
}
