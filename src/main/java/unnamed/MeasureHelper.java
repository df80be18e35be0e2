package unnamed;

import java.util.IdentityHashMap;

/** Resolves anchor positions: each anchor gets one variable, and a variable is fixed at a position. */
public final class MeasureHelper {
    /** The position of one anchor; resolved once setPosition has fixed it. */
    public static final class Variable {
        public int position;
        public boolean resolved;
    }

    private final IdentityHashMap<AnchorSide, Variable> variables = new IdentityHashMap<>();

    /** The variable of anchor, made on first use. */
    public Variable resolveAnchor(AnchorSide anchor) {
        Variable variable = variables.get(anchor);
        if (variable == null) {
            variable = new Variable();
            variables.put(anchor, variable);
        }
        return variable;
    }

    /** Fixes variable at position. */
    public void setPosition(Variable variable, int position) {
        variable.position = position;
        variable.resolved = true;
    }
}
