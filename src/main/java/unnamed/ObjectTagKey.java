/*
 * Key that matches an object by identity and a tag by string value, with a tag@hash text form.
 */
package unnamed;

public final class ObjectTagKey {
    public final Object identity;
    public final String tag;

    public ObjectTagKey(Object identity, String tag) {
        this.identity = identity;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ObjectTagKey) {
            ObjectTagKey other = (ObjectTagKey) obj;
            // Uses identity comparison, so two equal but distinct objects give unequal keys. The
            // tag must be non-null or this throws.
            return this.identity == other.identity && this.tag.equals(other.tag);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.identity) * 31 + this.tag.hashCode();
    }

    public final String describe() {
        int identityHash = System.identityHashCode(this.identity);
        String tag = this.tag;
        int tagLength = tag.length();
        int hashLength = String.valueOf(identityHash).length();
        // The capacity fits exactly: tag view with hash 12345 needs 4 + 1 + 5 = 10 chars and
        // yields view@12345.
        StringBuilder builder = new StringBuilder(tagLength + 1 + hashLength);
        builder.append(tag).append("@").append(identityHash);
        return builder.toString();
    }
}
