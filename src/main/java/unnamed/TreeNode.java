package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A node of the UI tree a composition builds: its layout policy, the composition locals it was
 * created under, its key hash and modifier, its children and the owner view it is attached to.
 */
public final class TreeNode {
    /** Creates the nodes composer.createNode inserts. */
    public static final Function0<TreeNode> FACTORY = TreeNode::new;

    public final ArrayList<TreeNode> children = new ArrayList<>();
    public final Nodes nodes = new Nodes();
    public Object measurePolicy;
    public CompositionLocalMap localMap;
    public int compositeKeyHash;
    public ElementModifier modifier = EmptyModifier.INSTANCE;
    public OwnerView owner;
    public boolean placed;

    /** Whether the node has been placed by its parent's layout. */
    public boolean isPlaced() {
        return placed;
    }

    /** Whether the node is attached to an owner view. */
    public boolean isAttached() {
        return owner != null;
    }

    /** The coordinators of the node's modifier chain; outer wraps all the others. */
    public static final class Nodes {
        public Coordinator outer;
    }
}
