package unnamed;

/**
 * A status as a category and a state (their enums are nowhere in the tree, so both are held as
 * plain enum constants; the switch maps in ica read their ordinals).
 */
public class StatusInfo implements StatusSource {
    public Enum category;
    public Enum state;

    public StatusInfo(Enum category, Enum state) {
        this.category = category;
        this.state = state;
    }
}
