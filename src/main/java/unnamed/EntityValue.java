package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A stored entity value with a type code: 2 string, 3 number, 4 boolean, 5 list (of entities of
 * itemType). The has* getters tell whether a value of that type is held.
 */
public final class EntityValue {
    public final int typeCode;
    public final Object value;
    public final List<EntityValue> children;
    public final String itemType;

    public EntityValue(int typeCode, Object value, List<EntityValue> children, String itemType) {
        this.typeCode = typeCode;
        this.value = value;
        this.children = children != null ? children : Collections.<EntityValue>emptyList();
        this.itemType = itemType;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public boolean hasStringValue() {
        return value instanceof String;
    }

    public String getStringValue() {
        return hasStringValue() ? (String) value : "";
    }

    public boolean hasDoubleValue() {
        return value instanceof Double;
    }

    public Double getDoubleValue() {
        return hasDoubleValue() ? (Double) value : Double.valueOf(0.0d);
    }

    public boolean hasBooleanValue() {
        return value instanceof Boolean;
    }

    public Boolean getBooleanValue() {
        return hasBooleanValue() ? (Boolean) value : Boolean.FALSE;
    }

    public List<EntityValue> getChildren() {
        return children;
    }

    public String getItemType() {
        return itemType;
    }
}
