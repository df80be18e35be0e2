package unnamed;

import java.util.ArrayList;

/**
 * A widget-tree node that holds child nodes in order. maxDepth is how many levels of groups may
 * still be nested below it.
 */
public abstract class LayoutGroup implements EmittableNode {
    public final ArrayList<EmittableNode> children = new ArrayList<>();
    public final int maxDepth;

    public LayoutGroup(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public LayoutGroup() {
        this(Integer.MAX_VALUE);
    }

    /** The children's own text, one per line, each line indented by two spaces. */
    public final String childrenToString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < children.size(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(String.valueOf(children.get(i)).replace("\n", "\n  ").replaceFirst("^", "  "));
        }
        return builder.toString();
    }
}
