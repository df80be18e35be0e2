package unnamed;

/**
 * SetupFragment's companion object (SetupFragment.Companion): it holds no state, and its callers
 * only load it.
 */
public final class SetupFragmentCompanion {
}
