package unnamed;

/**
 * The view that hosts a tree of layout nodes: it owns the root node and the focus state of the
 * whole tree.
 */
public interface OwnerView {

    FocusOwnerImpl getFocusOwner();

    TreeNode getRoot();
}
