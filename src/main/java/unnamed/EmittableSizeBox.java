/*
 * Glance node that wraps children under a packed size and a SizeMode. Its modifier is read-only
 * and comes from its single child when there is one. copy gives an independent tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmittableSizeBox extends EmittableContainer {
  public long size;
  public androidx.glance.appwidget.SizeMode sizeMode;

  public EmittableSizeBox() {
    super();
    // both dimensions packed as NaN
    this.size = 9205357640488583168L;
    // The default mode is Single until the caller changes it.
    this.sizeMode = androidx.glance.appwidget.SizeMode.Single.INSTANCE;
  }

  @Override
  public final String toString() {
    String format = SizeFormatter.format(size);
    return "EmittableSizeBox(size=" + format + ", sizeMode=" + sizeMode + ", children=[\n" + childrenToString() + "\n])";
  }

  @Override
  public final void setModifier(NodeModifier modifier) {
    // It always throws, so the modifier can only be read through getModifier.
    throw new IllegalAccessError("You cannot set the modifier of an EmittableSizeBox");
  }

  @Override
  public final NodeModifier getModifier() {
    NodeModifier modifier;
    ArrayList list = children;
    // A modifier is taken from the child only when there is exactly one child. With zero children
    // or two or more, the default is used.
    Object only = list.size() == 1 ? list.get(0) : null;
    if (only != null) {
      modifier = ((EmittableNode) only).getModifier();
    } else {
      modifier = null;
    }
    // When that is null, the default-size modifier is built on the empty modifier.
    return modifier != null ? modifier : ModifierDefaults.withDefaultSize(EmptyModifier.INSTANCE);
  }

  @Override
  public final EmittableNode copy() {
    EmittableSizeBox result = new EmittableSizeBox();
    result.size = size;
    result.sizeMode = sizeMode;
    ArrayList list = children;
    // The initial capacity equals the child count.
    ArrayList copies = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
    for (Iterator iterator = list.iterator(); iterator.hasNext();) {
      // Each child is copied recursively, so the copy shares no child nodes with the source.
      copies.add(((EmittableNode) iterator.next()).copy());
    }
    result.children.addAll(copies);
    return result;
  }
}
