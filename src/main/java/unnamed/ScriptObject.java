package unnamed;

import java.util.HashMap;

/**
 * An object of the script runtime: its members by name.
 */
public class ScriptObject {
    public final HashMap members = new HashMap();
}
