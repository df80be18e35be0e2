package unnamed;

/** A boolean value (null when unset). */
public final class BooleanNode extends ValueNode {

    public BooleanNode(Boolean value) {
        super(value);
    }
}
