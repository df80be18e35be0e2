/*
 * Final builder that passes its ProtoMessage5 straight to the MessageLiteBuilder constructor.
 */
package unnamed;

public final class BaseHolder extends MessageLiteBuilder {
    public BaseHolder(ProtoMessage5 proto) {
        super(proto);
    }
}
