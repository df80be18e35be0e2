package unnamed;

/** A builder of generated messages under another name: the same as DefaultInstanceBase. */
public class ViewHolderBase2 extends DefaultInstanceBase {
    public ViewHolderBase2(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
