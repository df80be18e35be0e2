package unnamed;

import java.util.ArrayList;

/** A widget that holds constrained children and measures them inside its own bounds. */
public class ConstraintMeasure extends ConstraintState {
    public final ArrayList<ConstraintState> children = new ArrayList<>();
}
