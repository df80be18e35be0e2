/*
 * Describes a primitive value by a name and a size-mode kind, with no elements. getElementCount
 * returns zero, and each element lookup throws IllegalStateException naming the descriptor.
 * Equality and hashing use both the name and the kind, while toString shows only the name.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements Descriptor {
    public final String name;
    public final SizeModes kind;

    public PrimitiveDescriptor(String name, SizeModes kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public DescriptorKind getKind() {
        return this.kind;
    }

    @Override
    public int getElementCount() {

        return 0;
    }

    @Override
    public String getElementName(int index) {
        this.throwNoElements();
        // throwNoElements never returns, so this throw null is never reached; it only gives the
        // method the ending it requires.
        throw null;
    }

    @Override
    public int indexOf(String elementName) {
        this.throwNoElements();
        throw null;
    }

    @Override
    public List getElements(int index) {
        this.throwNoElements();
        throw null;
    }

    @Override
    public Descriptor getElement(int index) {
        this.throwNoElements();
        throw null;
    }

    public String toString() {
        return ArrayFactory.buildString(new StringBuilder("PrimitiveDescriptor("), this.name, ')');
    }

    public int hashCode() {
        int nameHash = this.name.hashCode();
        // Mixes kind into name as kind.hashCode() * 31 + name.hashCode(), consistent with equals
        // comparing both fields.
        return this.kind.hashCode() * 31 + nameHash;
    }

    public boolean equals(Object object) {
        boolean result;
        // The same instance is equal at once; otherwise the labelled block exits to true only for
        // a PrimitiveDescriptor with an equal name and kind, else it falls through to false.
        if (this != object) {
            label32: {
                if (object instanceof PrimitiveDescriptor) {
                    PrimitiveDescriptor other = (PrimitiveDescriptor) object;
                    if (this.name.equals(other.name) && EventUtils2.areEqual(this.kind, other.kind)) {
                        break label32;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    public final void throwNoElements() {
        throw new IllegalStateException(Strings.append(new StringBuilder("Primitive descriptor "), this.name, " does not have elements"));
    }
}
