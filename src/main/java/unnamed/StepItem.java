package unnamed;

/** One step of a step list: its id, the key it is matched against, and whether it is selected or completed. */
public final class StepItem {
    public final String id;
    public final String key;
    public final boolean selected;
    public final boolean completed;

    public StepItem(String id, String key, boolean selected, boolean completed) {
        this.id = id;
        this.key = key;
        this.selected = selected;
        this.completed = completed;
    }
}
