package unnamed;

/** Marks a list type of the read-only list family; it adds no members. */
public interface ListContract {
}
