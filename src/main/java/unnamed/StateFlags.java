package unnamed;

public interface StateFlags {
    boolean isActive();

    boolean isEnabled();
}
