package unnamed

import androidx.fragment.app.Fragment

/**
 * The actions of the find-apps list, bound to the fragment that shows it. FindAppsFrg makes it
 * lazily and calls none of it yet, so it holds only its fragment.
 */
class FindAppsActions(val fragment: Fragment)
