package unnamed;

/** Makes the LabeledIconNode that ViewUtils.renderLabeledIcon emits. */
public final class Tokens implements ComposeSupplier {
    public static final Tokens INSTANCE = new Tokens();

    private Tokens() {
    }

    @Override
    public Object invoke() {
        return new LabeledIconNode();
    }
}
