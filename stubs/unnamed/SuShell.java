// Stand-in for the device's su binary (the root shell), which no registry serves and which this
// build never runs: it executes nothing. It records each command it is given, in order, and answers
// as a shell would, with an exit code and what the command printed: without root (the default;
// only a test grants it) every command is refused with exit code 1 and "permission denied"; with
// root a command succeeds with exit code 0 and "Success".
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuShell {
    /** The commands given so far, in order. */
    public static final List<String> commands = Collections.synchronizedList(new ArrayList<>());

    /** Whether root was granted; only a test sets it. */
    public static volatile boolean rootGranted;

    private SuShell() {
    }

    /** Runs nothing: records the command, appends the answer to output and returns the exit code. */
    public static int run(String command, StringBuilder output) {
        commands.add(command);
        if (!rootGranted) {
            output.append("permission denied\n");
            return 1;
        }
        output.append("Success\n");
        return 0;
    }
}
