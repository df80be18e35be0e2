/*
 * Pairs a name with a property map. Two descriptors are equal only when both the name and the map
 * are equal, and hashCode combines the same two parts so that it agrees with equals.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    /**
     * Builds a descriptor with no properties, equal to any other empty-map descriptor of the same
     * name.
     */
    public static FieldDescriptor create(String str) {
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldDescriptor) {
            FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
            if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 times the name hash plus the map hash, so a name hash of 2 and a map hash of
        // 5 give 67.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Prints only the map's values, not its keys.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }
}
