package unnamed;

/** A builder of generated messages under another name: the same as DefaultInstanceBase. */
public class ParamBuilderBase extends DefaultInstanceBase {
    public ParamBuilderBase(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
