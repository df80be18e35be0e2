package unnamed;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Coordinate and tree helpers for modifier nodes: their coordinates, owner view and child nodes.
 */
public final class UiSupport {

    private UiSupport() {
    }

    /** The layout coordinates of a coordinator: the coordinator is them itself. */
    public static LayoutCoords findCoordinates(Coordinator coordinator) {
        return coordinator;
    }

    /** The owner view of node's layout node; a node not attached to one throws. */
    public static OwnerView requireOwner(ModifierNode node) {
        Coordinator coordinator = node.coordinator;
        TreeNode layoutNode = coordinator != null ? coordinator.layoutNode : null;
        OwnerView owner = layoutNode != null ? layoutNode.owner : null;
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * Pushes the first modifier node of each child of node's layout node on stack, the last child
     * first, so that popping visits the children in order. A node without a layout node adds none.
     */
    public static void addChildNodes(NodeStack stack, ModifierNode node) {
        Coordinator coordinator = node.coordinator;
        TreeNode layoutNode = coordinator != null ? coordinator.layoutNode : null;
        if (layoutNode == null) {
            return;
        }
        ArrayList<TreeNode> children = layoutNode.children;
        for (int i = children.size() - 1; i >= 0; i--) {
            Coordinator outer = children.get(i).nodes.outer;
            ModifierNode head = outer != null ? outer.tail : null;
            while (head != null && head.parent != null) {
                head = head.parent;
            }
            if (head != null) {
                stack.add(head);
            }
        }
    }

    /**
     * The value init makes, remembered by composer until one of inputs changes (their count
     * included). It is kept for as long as the composition keeps it: no saved-state registry is
     * present to carry it further.
     */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        boolean changed = composer.changed(inputs.length);
        for (Object input : inputs) {
            changed |= composer.changed(input);
        }
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = init.invoke();
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
