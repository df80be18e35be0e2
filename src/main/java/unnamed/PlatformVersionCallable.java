/*
 * Builds, on each call, a new script object named internal.platform that holds a getVersion
 * function member; kind 1 returns null instead. PLATFORM and EMPTY are shared instances of the two
 * kinds.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformVersionCallable implements Callable {
    public static final PlatformVersionCallable PLATFORM = new PlatformVersionCallable((byte) 0);
    public static final PlatformVersionCallable EMPTY = new PlatformVersionCallable((byte) 1);

    public final byte kind;

    public PlatformVersionCallable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            // Any kind other than 0 falls to the default and returns null.
            case 0:
                ScriptObject internal =
                        new ScriptFunction("internal.platform", (byte) 4);
                ScriptFunction getVersion =
                        new ScriptFunction("getVersion", (byte) 3);
                internal.members.put("getVersion", getVersion);
                return internal;
            default:
                return null;
        }
    }
}
