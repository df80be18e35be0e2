package unnamed;

import java.util.List;

/** A list of value nodes whose items are all of itemType. */
public final class TypedListNode extends ValueNode {
    public final String itemType;

    public TypedListNode(String itemType, List items) {
        super(items);
        this.itemType = itemType;
    }
}
