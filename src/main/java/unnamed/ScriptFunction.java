package unnamed;

/**
 * A named value of the script runtime that can hold members of its own; kind tells what it is
 * (PlatformVersionCallable makes an object of kind 4 holding a function of kind 3).
 */
public class ScriptFunction extends ScriptObject {
    public final String name;
    public final byte kind;

    public ScriptFunction(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }
}
