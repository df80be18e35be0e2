/*
 * Thin subclass that passes a ProtoMessageBase straight to DefaultInstanceBase.
 */
package unnamed;

public final class SrWrapper extends DefaultInstanceBase {
    public SrWrapper(ProtoMessageBase o) {
        super(o);
    }
}
