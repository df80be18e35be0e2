package unnamed

import androidx.fragment.app.Fragment

/**
 * The actions of the find-apps list, bound to the fragment that shows it: finding the installed
 * apps that match a typed query, and opening the one a row names.
 */
class FindAppsActions(val fragment: Fragment) {
    /** An app of the list: its label and package. */
    class FoundApp(val label: String, val packageName: String)

    /**
     * The installed apps whose label or package name holds [query] (case ignored; every app for an
     * empty query), by label.
     */
    fun findApps(query: String): List<FoundApp> {
        val pm = fragment.requireContext().packageManager
        val needle = query.trim().lowercase()
        return pm.getInstalledApplications(0)
            .map { FoundApp(it.loadLabel(pm).toString(), it.packageName) }
            .filter { needle.isEmpty() || it.label.lowercase().contains(needle) || it.packageName.lowercase().contains(needle) }
            .sortedBy { it.label.lowercase() }
    }

    /** Starts the app's launch activity; an app that has none is left alone. */
    fun open(app: FoundApp) {
        val context = fragment.requireContext()
        context.packageManager.getLaunchIntentForPackage(app.packageName)?.let { context.startActivity(it) }
    }
}
