/*
 * Builder wrapper whose setLimit makes the wrapped message mutable, then stores the value through
 * ConfigMessage2.setMode.
 */
package unnamed;

public final class MessageBuilderWrapper extends ParamBuilderBase {
    public MessageBuilderWrapper(ProtoMessageBase message) {
        super(message);
    }

    public final void setLimit(int i) {
        ensureMutable();
        ConfigMessage2 message = (ConfigMessage2) this.instance;
        message.setMode(i);
    }
}
