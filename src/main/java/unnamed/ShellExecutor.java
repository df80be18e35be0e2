package unnamed;

/** BatchCmdSrvc's name for the root shell: one command through RootShell (the device's su). */
public final class ShellExecutor {
    private ShellExecutor() {
    }

    /** @return the command's exit code; what it printed is appended to out. */
    public static int run(String cmd, StringBuilder out) {
        return RootShell.exec(cmd, out);
    }
}
