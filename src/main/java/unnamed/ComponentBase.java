package unnamed;

import java.util.HashMap;

/**
 * Base of the layout components. A component holds no state of its own here, so copying from
 * another one copies nothing; subclasses copy their own fields (and map the children they hold).
 */
public abstract class ComponentBase {
    public void copyFrom(ComponentBase componentBase, HashMap map) {
    }
}
