package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An action or factory run with no arguments; invoke returns its result (Unit for plain actions).
 */
public interface ClickHandler extends Function0<Object> {
}
