package unnamed;

import androidx.compose.runtime.AbstractApplier;

import java.util.ArrayList;
import java.util.List;

/** Builds the widget tree: nodes are inserted into the children of the current group, top down. */
public final class ApplierImpl extends AbstractApplier<EmittableNode> {

    public ApplierImpl(EmittableNode root) {
        super(root);
    }

    private ArrayList<EmittableNode> currentChildren() {
        EmittableNode current = getCurrent();
        if (current instanceof LayoutGroup) {
            return ((LayoutGroup) current).children;
        }
        throw new IllegalStateException("Current node cannot accept children");
    }

    @Override
    public void insertTopDown(int index, EmittableNode instance) {
        currentChildren().add(index, instance);
    }

    @Override
    public void insertBottomUp(int index, EmittableNode instance) {
        // nodes are inserted top down
    }

    @Override
    public void remove(int index, int count) {
        currentChildren().subList(index, index + count).clear();
    }

    @Override
    public void move(int from, int to, int count) {
        ArrayList<EmittableNode> children = currentChildren();
        int dest = from > to ? to : to - count;
        List<EmittableNode> moved = new ArrayList<>(children.subList(from, from + count));
        children.subList(from, from + count).clear();
        children.addAll(dest, moved);
    }

    @Override
    protected void onClear() {
        EmittableNode root = getRoot();
        if (root instanceof LayoutGroup) {
            ((LayoutGroup) root).children.clear();
        }
    }
}
