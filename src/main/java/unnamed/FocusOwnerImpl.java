package unnamed;

/**
 * The focus state of one owner's tree: the node that has focus now, and the failures of focus
 * changes that are still pending (pending holds them; the first is rethrown when a removed focused
 * node is checked).
 */
public class FocusOwnerImpl {
    public FocusNode activeFocusNode;
    public final NodeStack pending = new NodeStack(new Object[16]);

    public FocusNode getActiveFocusNode() {
        return activeFocusNode;
    }

    public void setActiveFocusNode(FocusNode node) {
        activeFocusNode = node;
    }
}
