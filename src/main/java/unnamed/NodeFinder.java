/*
 * Locates one accessibility node in a node tree by view id, by text or content-description
 * pattern, and by class name. create fills a finder's public fields, and then findView or
 * findParentView runs the search. findMatches gathers descendants of the root through
 * collectNodes. It narrows them by window, class, text and id, and returns null as soon as a stage
 * leaves nothing. findView keeps matches whose click state fits, or a clickable parent or previous
 * sibling of one. findParentView keeps the parents of matches whose class is in parentClassNames.
 * pickMatch then empties the raw list and returns one of the kept candidates.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Finds accessibility nodes by view id, text and class name.
 */
public final class NodeFinder {

    /**
     * View finding mode
     */
    private static final byte MODE_NOT = 0;
    /**
     * findParentView sets MODE_PARENT and findView sets MODE_VIEW; create starts a finder at
     * MODE_NOT, so mode records which search ran last on this finder.
     */
    private static final byte MODE_PARENT = 1;
    private static final byte MODE_VIEW = 2;

    /**
     * Only printed in the debug log header of both searches; the shorter create overload copies it
     * from service.step.
     */
    public int step;

    /**
     * 0 compares only getText, 1 only getContentDescription, and any other value compares both,
     * with either one matching enough.
     */
    public byte textMode;

    /**
     * Used only by findView, and only when clickable is requested and the matched node is not
     * clickable: the node just before it among its parent's children is then accepted if that
     * sibling is clickable.
     */
    public boolean checkSibling;
    public boolean checkParent;
    /**
     * Only descendants of this node are collected; collectNodes starts at its children, so the
     * root itself can never be a match.
     */
    public AccessibilityNodeInfo node; // root node
    public String viewId;
    public String className;
    public String text;
    /**
     * -1 turns off the window filter in findMatches, and then collectNodes keeps only nodes that
     * carry a text, a description or an id; any other value keeps every child and later drops
     * nodes whose getWindowId differs.
     */
    public int windowId;
    public AutoAccessSrvc service;
    /**
     * The click state that findView requires of a match, and that filterParentView requires of a
     * parent, unless AutoAccessSrvc.isClickableNode accepts the node anyway.
     */
    public boolean clickable;

    public byte mode;

    /**
     * Exact class names that a matched node's parent must have for findParentView to keep that
     * parent; create fills it with six names when ArchivalSupport.isAvailable() is true and four
     * otherwise.
     */
    public String[] parentClassNames;

    /**
     * Copies every argument into a new finder, chooses the parent class list and resets mode;
     * nothing is searched until findView or findParentView is called.
     */
    public static NodeFinder create(AutoAccessSrvc service, int step,
                                    AccessibilityNodeInfo node, int windowId, String viewId, String text,
                                    String className, int textMode, boolean clickable,
                                    boolean checkParent, boolean checkSibling) {
        NodeFinder finder = new NodeFinder();
        finder.node = node;
        finder.service = service;
        finder.step = step;
        finder.windowId = windowId;
        finder.viewId = viewId;
        finder.text = text;
        finder.className = className;
        // The int is narrowed to a byte, so only its low eight bits survive; for example 256
        // becomes 0, which means text-only matching.
        finder.textMode = (byte) textMode;
        finder.clickable = clickable;
        finder.checkParent = checkParent;
        finder.checkSibling = checkSibling;
        if (ArchivalSupport.isAvailable()) {
            finder.parentClassNames = new String[]{LinearLayout.class.getName(),
                    FrameLayout.class.getName(),
                    RelativeLayout.class.getName(),
                    ViewGroup.class.getName(),
                    View.class.getName(),
                    "androidx.compose.ui.viewinterop.ViewFactoryHolder"};
        } else {
            finder.parentClassNames = new String[]{LinearLayout.class.getName(),
                    FrameLayout.class.getName(),
                    RelativeLayout.class.getName(),
                    ViewGroup.class.getName()};
        }
        finder.mode = MODE_NOT;
        return finder;
    }

    /** create with the service's current step, in the form the service calls it. */
    public static NodeFinder create(AutoAccessSrvc service, AccessibilityNodeInfo node, int windowId,
                                    String viewId, String text, String className, int textMode,
                                    boolean clickable, boolean checkParent, boolean checkSibling) {
        return create(service, service.step, node, windowId, viewId, text, className, textMode, clickable,
                checkParent, checkSibling);
    }

    /**
     * Depth-first, pre-order walk: each child is appended before its own descendants, so outList
     * ends up in tree order, and recursion goes as deep as the tree.
     */
    public static void collectNodes(AccessibilityNodeInfo parent, LinkedList outList, int windowId) {
        final int count = parent.getChildCount();
        AccessibilityNodeInfo child;
        boolean addOk;
        String indent;

        for (int i = 0; i < count; ++i) {
            // A child that cannot be fetched is skipped along with its whole subtree, because
            // recursion needs the child object.
            child = getChildSafely(parent, i);
            if (child == null) {
                continue;
            }

            // With a real window id everything is kept, since findMatches filters by window later.
            // With -1, a bare FrameLayout that has no text, description or id is left out, but its
            // children are still visited below.
            addOk = (windowId != -1);
            if (!addOk) {
                addOk = !TextUtils.isEmpty(child.getText());
            }
            if (!addOk) {
                addOk = !TextUtils.isEmpty(child.getContentDescription());
            }
            if (!addOk) {
                addOk = !TextUtils.isEmpty(child.getViewIdResourceName());
            }
            if (addOk) {
                outList.add(child);
            }

            // Recursion does not depend on addOk, so a container that is left out never hides the
            // labelled views inside it.
            if (child.getChildCount() > 0) {
                collectNodes(child, outList, windowId);
            }

            if (!addOk) {
                indent = AutoAccessSrvc.locale;
            }
        }
    }

    /**
     * Maps each matched node to its parent when the parent's class is exactly one of parents and
     * the parent's click state fits. Two matched siblings under the same parent add that parent
     * twice, which pickMatch then treats as two candidates.
     */
    private static ArrayList filterParentView(LinkedList input, String[] parents,
                                         boolean clickable) {
        ArrayList outList = new ArrayList<AccessibilityNodeInfo>();
        String indent;
        boolean addOk;
        AccessibilityNodeInfo node;
        AccessibilityNodeInfo parent;
        Iterator iter = input.iterator();

        while (iter.hasNext()) {
            node = (AccessibilityNodeInfo) iter.next();
            if (node == null) {
                continue;
            }

            parent = node.getParent();
            if (parent == null) {
                continue;
            }

            addOk = false;
            for (String cls : parents) {
                // The break comes after the first class that matches, even if the click test
                // fails, so any later names in parents are never tried for this node.
                if (parent.getClassName() != null && cls.contentEquals(parent.getClassName())) {
                    if (parent.isClickable() == clickable || AutoAccessSrvc.isClickableNode(parent)) {
                        outList.add(parent);
                        addOk = true;
                    }
                    break;
                }
            }
            if (!addOk) {
                indent = AutoAccessSrvc.locale;
            }
        }

        return outList;
    }

    /**
     * Turns any exception from getChild into null, and logs it only in debug mode. Every caller in
     * this class treats null as a child to skip.
     */
    public static AccessibilityNodeInfo getChildSafely(AccessibilityNodeInfo parent, int loc) {
        try {
            return parent.getChild(loc);
        } catch (Exception ex) {
            if (AutoAccessSrvc.debugMode) {
                Random random = RandomHolder.random;
                Logger2.log(AlertBuilder.getContext(), "acs: failed to get child at index " + loc + ex);
            }
            return null;
        }
    }

    /**
     * Looks only at direct children and compares class names exactly; a node without children, or
     * whose children have no class name, gives false.
     */
    public static boolean hasChildOfClass(AccessibilityNodeInfo node, String[] cls) {
        int count = node.getChildCount();
        AccessibilityNodeInfo child;
        String indent;

        for (int i = 0; i < count; ++i) {
            child = getChildSafely(node, i);
            if (child == null) {
                continue;
            }
            CharSequence childCls = child.getClassName();
            indent = AutoAccessSrvc.locale;
            if (childCls == null) {
                continue;
            }
            for (String clsName : cls) {
                if (childCls.equals(clsName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * rawList is emptied here, so the caller's findMatches list is gone after this call. With zero
     * candidates the result is null, and with one it is that node, with no logging. With more,
     * each candidate is logged and one is chosen by screen size.
     */
    public static AccessibilityNodeInfo pickMatch(
            Context context, LinkedList rawList, ArrayList<AccessibilityNodeInfo> nodes,
            String viewId, String text) {
        AccessibilityNodeInfo node;
        String indent;

        Iterator iter = rawList.iterator();
        while (iter.hasNext()) {
            node = (AccessibilityNodeInfo) iter.next();
            if (node != null) {
                indent = AutoAccessSrvc.locale;
            }
        }
        rawList.clear();

        final int count = nodes.size();
        if (count == 0) {
            return null;
        } else if (count == 1) {
            return nodes.get(0);
        }

        // Stays 0 on small screens when no candidate is enabled and free of a RadioButton child;
        // the first candidate is then returned.
        int selected = 0;
        String targetPkg = AutoAccessSrvc.getPkgName(context);
        Logger2.log(context, "=== " +
                AutoAccessSrvc.cmdName(AutoAccessSrvc.getCmd(context))
                + " matched multi views"
                + (targetPkg == null ? "" : (" for " + targetPkg))
                + " ===");
        if (viewId != null || text != null) {
            Logger2.log(context, "find view (" + viewId + ", [" + text + "])");
        } else {
            Logger2.log(context, "find view: both id and label are null");
        }

        // Collects per-candidate details from appendNodeInfo, skipping null entries; the initial
        // capacity only sizes the buffer.
        StringBuilder sb = new StringBuilder(2048);
        for (int i = 0; i < count; ++i) {
            node = nodes.get(i);
            if (node == null) {
                continue;
            }

            AutoAccessSrvc.appendNodeInfo(context, i, node, sb);
        }

        // On large screens prefer the last enabled match, elsewhere the first one;
        // matches that contain a RadioButton are skipped.
        String[] checkableView = {RadioButton.class.getName()};
        // The masked size is compared with SCREENLAYOUT_SIZE_LARGE, so both large and xlarge
        // layouts take the branch that scans from the end.
        int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isLargeScreen = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (isLargeScreen) {
            // Example: with three candidates where #2 is disabled and #1 is enabled and has no
            // RadioButton child, a large screen returns #1. If none qualifies, it falls back to
            // the last index, 2.
            selected = count - 1;
            for (int i = count - 1; i >= 0; --i) {
                node = nodes.get(i);
                if (node == null) {
                    continue;
                }
                if (node.isEnabled()) {
                    if (!hasChildOfClass(node, checkableView)) {
                        selected = i;
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < count; ++i) {
                node = nodes.get(i);
                if (node == null) {
                    continue;
                }
                if (node.isEnabled()) {
                    if (!hasChildOfClass(node, checkableView)) {
                        selected = i;
                        break;
                    }
                }
            }
        }

        Logger2.log(context, "return the #"
                + selected + " node"
                + (isLargeScreen ? " for large/xlarge screen device" : ""));
        for (int i = 0; i < count; ++i) {
            if (i != selected) {
                node = nodes.get(i);
            }
        }
        Logger2.log(context, "=== end of matched multi views ===");

        return nodes.get(selected);
    }

    /**
     * Returns null rather than an empty list whenever no node survives. Otherwise it returns the
     * surviving nodes in tree order. A stage is skipped when its criterion is empty, except the
     * window stage, which is skipped when windowId is -1.
     */
    public static LinkedList findMatches(
            AccessibilityNodeInfo root,
            String viewId, String text, String className, int textMode,
            int windowId) {
        LinkedList list = new LinkedList();
        String indent;
        AccessibilityNodeInfo node;

        collectNodes(root, list, windowId);
        if (list.isEmpty()) {
            return null;
        }
        Iterator iter;

        // Drops nulls and nodes from other windows; the nodes were collected without regard to
        // window when windowId is not -1.
        if (windowId != -1) {
            iter = list.iterator();
            while (iter.hasNext()) {
                node = (AccessibilityNodeInfo) iter.next();
                if (node == null) {
                    iter.remove();
                    continue;
                }

                if (node.getWindowId() != windowId) {
                    indent = AutoAccessSrvc.locale;
                    iter.remove();
                }
            }
            if (list.isEmpty()) {
                return null;
            }
        }

        // Requires the exact class name, compared as a String; nodes with no class name are
        // dropped whenever a class is given.
        if (!TextUtils.isEmpty(className)) {
            iter = list.iterator();
            while (iter.hasNext()) {
                node = (AccessibilityNodeInfo) iter.next();
                if (node != null) {
                    if (node.getClassName() == null
                            || !className.equals(node.getClassName().toString())) {
                        indent = AutoAccessSrvc.locale;
                        iter.remove();
                    }
                } else {
                    iter.remove();
                }
            }
            if (list.isEmpty()) {
                return null;
            }
        }

        // match text and/or content description
        if (!TextUtils.isEmpty(text)) {
            Pattern etPt;
            Pattern txtPt;
            CharSequence[] seqs = new CharSequence[2];

            // The text is treated as a case-insensitive regular expression only when it is wrapped
            // in parentheses, such as "(OK|Done)". Otherwise, or when compiling fails,
            // FormatUtils.wildcardMatch compares it with each sequence.
            if (text.startsWith("(") && text.endsWith(")")) {
                try {
                    etPt = Pattern.compile(text, Pattern.CASE_INSENSITIVE);
                } catch (PatternSyntaxException ex) {
                    etPt = null;
                    Random random = RandomHolder.random;
                    ComposeStates.logError(AlertBuilder.getContext(), "failed to parse [" + text + "] as a reg exp", ex);
                }
            } else {
                etPt = null;
            }

            iter = list.iterator();
            while (iter.hasNext()) {
                boolean addOk = false;
                node = (AccessibilityNodeInfo) iter.next();

                if (node != null) {
                    // 0: text, 1: content description, otherwise both
                    if (textMode == 0) {
                        seqs[0] = node.getText();
                        seqs[1] = null;
                    } else if (textMode == 1) {
                        seqs[0] = node.getContentDescription();
                        seqs[1] = null;
                    } else {
                        seqs[0] = node.getText();
                        seqs[1] = node.getContentDescription();
                    }
                    // Tries up to two sequences in order and stops at the first match; a regex
                    // must match the whole sequence because matches() is used. A node with neither
                    // sequence is removed.
                    for (int st = 0; st < 2; ++st) {
                        if (seqs[st] != null) {
                            if (etPt == null) {
                                addOk = FormatUtils.wildcardMatch(text,
                                        seqs[st].toString(), false);
                            } else {
                                addOk = etPt.matcher(seqs[st]).matches();
                            }
                            if (addOk) {
                                break;
                            }
                        }
                    }
                }

                if (!addOk) {
                    indent = AutoAccessSrvc.locale;
                    iter.remove();
                }
            }

            if (list.isEmpty()) {
                return null;
            }
        }

        // match view id
        if (!TextUtils.isEmpty(viewId)) {
            Pattern etPt;

            // A view id that contains "*" or is wrapped in parentheses is compiled as given and
            // case-sensitive, so "*" acts as a regex quantifier. "btn_(ok|cancel)" does not start
            // with "(" and has no "*", so it is compared by plain equality. A pattern that fails
            // to compile also falls back to equality.
            if (viewId.contains("*")
                    || (viewId.startsWith("(") && viewId.endsWith(")"))) {
                // treat as reg exp
                try {
                    etPt = Pattern.compile(viewId);
                } catch (PatternSyntaxException ex) {
                    etPt = null;
                    Random random = RandomHolder.random;
                    ComposeStates.logError(AlertBuilder.getContext(), "failed to parse [" + viewId + "] as a reg exp", ex);
                }
            } else {
                etPt = null;
            }

            // "_any_" keeps every remaining node, including nodes that have no resource id.
            boolean anyView = viewId.equals("_any_");
            iter = list.iterator();
            while (iter.hasNext()) {
                boolean addOk = false;
                node = (AccessibilityNodeInfo) iter.next();

                if (node != null) {
                    if (anyView) {
                        addOk = true;
                    } else {
                        String viewIdName = node.getViewIdResourceName();
                        if (viewIdName != null) {
                            if (etPt == null) {
                                addOk = viewId.equals(viewIdName);
                            } else {
                                addOk = etPt.matcher(viewIdName).matches();
                            }
                        }
                    }
                }

                if (!addOk) {
                    indent = AutoAccessSrvc.locale;
                    iter.remove();
                }
            }

            if (list.isEmpty()) {
                return null;
            }
        }

        if (list.isEmpty()) {
            return null;
        }

        return list;
    }

    /** findParentView under the name the service calls it (its retry, mode MODE_PARENT, calls it again). */
    public final AccessibilityNodeInfo findNode() {
        return findParentView();
    }

    /** findView under the name the service calls it (its retry, mode MODE_VIEW, calls it again). */
    public final AccessibilityNodeInfo findNodeAlt() {
        return findView();
    }

    /**
     * Sets mode, dumps the tree in debug mode, and runs findMatches. It then moves candidates that
     * satisfy the click rules into nodes and hands both lists to pickMatch. It returns null when
     * nothing is found.
     */
    public final AccessibilityNodeInfo findView() {
        mode = MODE_VIEW;

        if (AutoAccessSrvc.debugMode) {
            String targetPkg = AutoAccessSrvc.getPkgName(service);
            Logger2.log(service, "=== " +
                    AutoAccessSrvc.cmdName(AutoAccessSrvc.getCmd(service))
                    + " find view"
                    + (viewId != null || text != null ?
                    " (" + viewId + ", [" + text + "]"
                            + (className != null ? (", " + className) : "") + ")"
                    : (className != null
                    ? (" (" + className + ")") : ""))
                    + ", step:" + step
                    + (targetPkg == null ?
                    "" : (" for " + targetPkg))
                    + " ===");
            AutoAccessSrvc.dumpNodeTree(service, node, new StringBuilder());
            Logger2.log(service, "=== end of find view ===");
        }

        AccessibilityNodeInfo foundNode = null;

        LinkedList list = findMatches(
                node, viewId, text, className, textMode, windowId);
        if (list != null) {
            // step 1, filter result using click state
            ArrayList<AccessibilityNodeInfo> nodes
                    = new ArrayList<>();
            AccessibilityNodeInfo node;
            Iterator iter = list.iterator();
            AccessibilityNodeInfo parent;

            while (iter.hasNext()) {
                node = (AccessibilityNodeInfo) iter.next();
                if (node == null) {
                    continue;
                }

                // When clickable is false, a clickable match is dropped here unless nothing else
                // applies. When it is true, a non-clickable match can still be replaced by itself
                // through isClickableNode, by its parent, or by its previous sibling.
                if (node.isClickable() == clickable) {
                    nodes.add(node);
                    iter.remove();
                } else if (clickable) {
                    if (AutoAccessSrvc.isClickableNode(node)) {
                        nodes.add(node);
                        iter.remove();
                        continue;
                    }
                    // Example: a non-clickable TextView inside a clickable LinearLayout yields the
                    // LinearLayout when checkParent is set. The continue then skips the sibling
                    // check; if the parent is not clickable, the sibling check still runs.
                    if (checkParent) {
                         parent = node.getParent();
                         if (parent != null && parent.isClickable()) {
                             nodes.add(parent);
                             continue;
                         }
                    }
                    if (checkSibling) {
                         parent = null;
                         AccessibilityNodeInfo p = node.getParent();
                         if (p != null) {
                             int childCount = p.getChildCount();
                             int index = -1;
                             // The loop finds the node's own index by equals; index stays -1 when
                             // it is not found. Index 0 has no previous sibling, so in both cases
                             // nothing is added.
                             for (int i = 0; i < childCount; i++) {
                                 if (node.equals(p.getChild(i))) {
                                     index = i;
                                     break;
                                 }
                             }
                             if (index > 0) {
                                 parent = p.getChild(index - 1);
                                 if (parent != null && parent.isClickable()) {
                                     nodes.add(parent);
                                 }
                             }
                         }

                    }
                }
            }

            foundNode = pickMatch(service, list, nodes, viewId, text);
        }

        if (AutoAccessSrvc.debugMode) {
            if (foundNode != null) {
                Logger2.log(service, " => found " + AutoAccessSrvc.describeNode(foundNode));
            } else {
                Logger2.log(service, " => not found");
            }
        }

        return foundNode;
    }

    /**
     * Runs the same findMatches search as findView. It then keeps the parents of matches, chosen
     * by class and click state, picks one with pickMatch, and returns null when nothing qualifies.
     */
    public final AccessibilityNodeInfo findParentView() {
        mode = MODE_PARENT;

        if (AutoAccessSrvc.debugMode) {
            String targetPkg = AutoAccessSrvc.getPkgName(service);
            Logger2.log(service,
                    "=== " + AutoAccessSrvc.cmdName(AutoAccessSrvc.getCmd(service))
                            + " find parent view"
                            + (viewId != null || text != null ?
                            " (" + viewId + ", [" + text + "]"
                                    + (className != null ? (", " + className) : "") + ")"
                            : (className != null
                            ? (" (" + className + ")") : ""))
                            + ", step:" + step
                            + (targetPkg == null ?
                            "" : (" for " + targetPkg))
                            + " ===");
            // Logs the accepted parent class names and the required click state, since these
            // decide which parents survive.
            Logger2.log(service, "parent=" + Arrays.toString(parentClassNames)
                    + ", clickable=" + clickable);
            AutoAccessSrvc.dumpNodeTree(service, node, new StringBuilder());
            Logger2.log(service, "=== end of find parent view  ===");
        }

        AccessibilityNodeInfo foundNode = null;

        LinkedList list = findMatches(
                node, viewId, text, className, textMode, windowId);
        if (list != null) {
            // step 1, filter parent result using click state
            ArrayList<AccessibilityNodeInfo> nodes = filterParentView(
                    list, parentClassNames, clickable);

            foundNode = pickMatch(service, list, nodes, viewId, text);
        }

        // The found node is logged only in debug mode. The method returns the node, or null when
        // nothing was found.
        if (foundNode != null) {
            if (AutoAccessSrvc.debugMode) {
                Logger2.log(service, " => found " + AutoAccessSrvc.describeNode(foundNode));
            }
        } else {
            if (AutoAccessSrvc.debugMode) {
                Logger2.log(service, " => not found!");
            }
            return null;
        }

        return foundNode;
    }
}
