/*
 * Single-method factory that creates a Node from a boolean flag.
 */
package unnamed;

public interface NodeFactory {
    Node createNode(boolean value);
}
