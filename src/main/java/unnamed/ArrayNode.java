package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A list node: value nodes in order. */
public final class ArrayNode extends ValueNode {

    public ArrayNode() {
        super(new ArrayList<ValueNode>());
    }

    public int size() {
        return ((List<ValueNode>) value).size();
    }

    public void insert(int index, ValueNode node) {
        ((List<ValueNode>) value).add(index, node);
    }
}
