package unnamed;

/**
 * Command lines whose first output line names a tool's version: busybox run bare prints
 * "BusyBox v1.x ..." first, toybox prints "toybox 0.x" for --version.
 */
public enum ToolVersionCommand {
    BUSYBOX_VERSION(new String[]{"/system/xbin/busybox"}),
    TOYBOX_VERSION(new String[]{"/system/bin/toybox", "--version"});

    public final String[] command;

    ToolVersionCommand(String[] command) {
        this.command = command;
    }
}
