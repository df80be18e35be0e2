package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Holds the accessibility node that actions are performed on. */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo node;

    public NodeInfoWrapper(AccessibilityNodeInfo node) {
        this.node = node;
    }
}
