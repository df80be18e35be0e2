package unnamed;

/** The modifier element that runs onClick when its node is clicked. */
public final class ClickModifier implements ElementModifier {
    public final ClickHandler onClick;

    public ClickModifier(ClickHandler onClick) {
        this.onClick = onClick;
    }
}
