package unnamed;

/** A generated-message base under another name: the same as MessageLiteBase. */
public abstract class ProtoMessage5 extends MessageLiteBase {
}
