package unnamed;

/**
 * The root shell: runs one command through the device's su and appends what it prints to output;
 * the shell's exit code (0 on success).
 */
public final class RootShell {
    private RootShell() {
    }

    public static int exec(String command, StringBuilder output) {
        return SuShell.run(command, output);
    }
}
