package unnamed;

/** A process's entry in ProcessTagger's map: its pid and the id tagged to it. */
public final class ProcessInfo {
    public final int pid;
    public final String id;

    public ProcessInfo(int pid, String id) {
        this.pid = pid;
        this.id = id;
    }
}
