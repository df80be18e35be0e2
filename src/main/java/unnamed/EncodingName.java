/*
 * Value object for an encoding name that must not be null; equality, hashing and the string form
 * all depend only on that name.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String str) {
        if (str == null) {
            NoSuchElements.failNull("name is null");
            throw null;
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof EncodingName) && this.name.equals(((EncodingName) obj).name));
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which matches equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringUtils2.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
