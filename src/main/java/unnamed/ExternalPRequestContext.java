/*
 * Value object wrapping a nullable Integer product id, with equality, hashing and string form
 * based only on that id.
 */
package unnamed;

public final class ExternalPRequestContext extends ExternalPRequestContextBase {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ExternalPRequestContextBase) {
            ExternalPRequestContextBase other2 = (ExternalPRequestContextBase) other;
            Integer integer = this.originAssociatedProductId;
            ExternalPRequestContext other3 = (ExternalPRequestContext) other2;
            // Two null ids compare equal, and a null id never equals a non-null one.
            if (integer == null) {
                return other3.originAssociatedProductId == null;
            }
            return integer.equals(other3.originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer integer = this.originAssociatedProductId;
        // The id's hash is XORed with 1000003, so a null id hashes to 1000003 and id 5 to 5 ^
        // 1000003 = 1000006.
        return (integer == null ? 0 : integer.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
