package unnamed;

/** The type of AppUtils.sharedState; nothing in the tree reads or sets that field. */
public final class SharedState {
}
