package unnamed;

/** A string value. */
public final class StringNode extends ValueNode {

    public StringNode(String value) {
        super(value);
    }
}
