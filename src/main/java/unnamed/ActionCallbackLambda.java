package unnamed;

/**
 * R8-merged ActionCallback lambdas, by kind, over a target (NotyPrefHandler builds kind 9 as the
 * settings screen's PreferenceBinder callback).
 */
public final class ActionCallbackLambda implements ActionCallback {
    public final int kind;
    public final Object target;

    public ActionCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute() {
        // Kind 9's body is nowhere in the tree.
    }
}
