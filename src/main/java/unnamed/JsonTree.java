package unnamed;

/**
 * A node of a parsed JSON tree: a named child object, a named field, and the node read as an int.
 * Each read throws when the node is missing or not of that kind.
 */
public interface JsonTree {
    JsonTree child(String name);

    JsonTree field(String name);

    int asInt();
}
