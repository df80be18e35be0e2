/*
 * Passes a ProtoMessage5 to the ViewHolderBase2 constructor and adds nothing else.
 */
package unnamed;

public final class ProtoMessageWrapper extends ViewHolderBase2 {

    public ProtoMessageWrapper(ProtoMessage5 protoMessage5) {
        super(protoMessage5);
    }

}
