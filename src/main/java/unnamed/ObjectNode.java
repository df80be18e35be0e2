package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An object node: value nodes by name, in the order put; a later put of a name replaces it. */
public final class ObjectNode extends ValueNode {

    public ObjectNode() {
        super(new LinkedHashMap<String, ValueNode>());
    }

    public void put(String key, ValueNode node) {
        ((Map<String, ValueNode>) value).put(key, node);
    }
}
