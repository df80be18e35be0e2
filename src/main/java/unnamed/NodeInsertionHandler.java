/*
 * Applies a node insertion that was recorded separately. The change list of the fixups is played
 * into a writer opened on the given slot storage. The writer is then closed, and the group at the
 * anchor is moved from those slots into the target node between beginInsert and endInsert.
 */
package unnamed;

public final class NodeInsertionHandler extends ChangeOperation {
  /**
   * The shared instance passes type 0, three positions and one update call.
   */
  public static final NodeInsertionHandler DEFAULT = new NodeInsertionHandler(0, 3, 1);

  public NodeInsertionHandler(int type, int positionCount, int updateCallCount) {
    super(type, positionCount, updateCallCount);
  }

  @Override
  public void execute(OperationArgs receiver, Consumer2 stringFormatter, BufferState node, JsBridge pool, EffectTracker effect) {
    // Receiver slots hold the anchor at 0, the slot storage at 1 and the fixups at 2.
    SlotStorage slots = (SlotStorage) receiver.getObject(1);
    PositionAnchor anchor = (PositionAnchor) receiver.getObject(0);
    InsertionFixups fixups = (InsertionFixups) receiver.getObject(2);
    BufferState boundaryNode = slots.openWriter();
    boolean completed = false;
    try {
      DelegateHolder2 nodeApplier = null;
      if (effect != null) {
        // A node applier is built only when an effect tracker is supplied; otherwise null is
        // passed on.
        nodeApplier = new DelegateHolder2(15, effect, node, false);
      }
      // Fixup operations still pending at this point raise a runtime error before any change runs.
      if (!fixups.pendingOperations.isEmpty()) {
        ComposeRuntime.runtimeError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
      }
      fixups.changes.executeAndFlush(stringFormatter, boundaryNode, pool, nodeApplier);
      completed = true;
    } finally {
      if (!completed) {
        // On failure the writer is closed with false, and the exception keeps propagating.
        boundaryNode.close(false);
      }
    }
    boundaryNode.close(true);
    node.beginInsert();
    // This throws a NullPointerException for a null anchor before anchorIndex is called.
    anchor.getClass();
    // The move runs only after the writer has closed with true, so it sees the slots that were
    // written.
    node.moveFrom(slots, slots.anchorIndex(anchor));
    node.endInsert();
  }
}
