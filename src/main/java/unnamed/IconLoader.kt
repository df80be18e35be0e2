/*
 * Refreshes a fixed set of row views from the owner fragment's list of app names, so that the row
 * at position i shows the app named at list position i, as looked up in the fragment's model. kind
 * picks which fragment type owner is cast to, and only kind 0 and the default kind also fill a
 * size view from the fragment's appSizes. Nothing happens until model.apps reports loaded, and
 * when rows are disabled they are not hidden.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope

// Fills each app row of the owner screen with its label, size and icon; kind selects the owner type.
class IconLoader(
    private val owner: Any,
    private val disabled: Boolean,
    private val kind: Int,
) {
    /**
     * Used by callers that never disable rows, so disabled defaults to false.
     */
    constructor(owner: Any, kind: Int) : this(owner, false, kind)

    suspend operator fun invoke(scope: CoroutineScope) {
        // Any kind outside 0 to 2 falls to the AppSizeFragment branch, and an owner of the wrong
        // type throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val fragment = owner as AppGroupsFragment
                val list = fragment.groupNames
                // Returning before the loop leaves every row exactly as it was until the app list
                // has loaded.
                if (!fragment.model.apps.isLoaded) {
                    return
                }
                val context = fragment.requireContext()
                var index = 0
                for (row in fragment.rows) {
                    // For kind 0 and the default kind, the constructor flag decides; a disabled
                    // row keeps its old visibility and content.
                    if (disabled) {
                        row.isEnabled = false
                    } else {
                        row.isEnabled = true
                        // Each enabled row is hidden first and shown again only if its name
                        // resolves: with five rows and names [a, b, c] where b is not found, rows
                        // 0 and 2 show, and rows 1, 3 and 4 stay hidden.
                        row.visibility = View.GONE
                        // labelViews, sizeViews and iconViews are indexed by the same position as
                        // rows, so each must have an entry for every row whose name resolves.
                        if (index < list.size) {
                            val name = list[index]
                            val entry = fragment.model.apps.find(name)
                            if (entry != null) {
                                row.visibility = View.VISIBLE
                                fragment.labelViews[index].text = entry.displayLabel
                                val sizeView = fragment.sizeViews[index]
                                val size = fragment.appSizes[name]
                                // An app that is missing from appSizes is shown with size 0.
                                sizeView.text = MiscUtils.formatFileSize(2, size ?: 0L, false)
                                val iconView = fragment.iconViews[index]
                                iconView.setImageDrawable(Broadcaster.loadAppIcon(context, entry.packageName))
                            }
                        }
                    }
                    index++
                }
            }
            1 -> {
                val fragment = owner as FreezeGroupsFragment
                val list = fragment.selectedApps
                if (!fragment.model.apps.isLoaded) {
                    return
                }
                // For kinds 1 and 2, a busy model disables the rows instead of the constructor
                // flag, and no size is shown.
                val locked = fragment.model.isBusy()
                val context = fragment.requireContext()
                var index = 0
                for (row in fragment.rows) {
                    if (locked) {
                        row.isEnabled = false
                    } else {
                        row.isEnabled = true
                        row.visibility = View.GONE
                        if (index < list.size) {
                            val model = fragment.model
                            val name = list[index]
                            val entry = model.apps.find(name)
                            if (entry != null) {
                                row.visibility = View.VISIBLE
                                fragment.labelViews[index].text = entry.displayLabel
                                val iconView = fragment.iconViews[index]
                                iconView.setImageDrawable(Broadcaster.loadAppIcon(context, entry.packageName))
                            }
                        }
                    }
                    index++
                }
            }
            2 -> {
                val fragment = owner as BatchUninstallFragment
                val list = fragment.selectedApps
                if (!fragment.model.apps.isLoaded) {
                    return
                }
                // Same filling as kind 1, read from a BatchUninstallFragment.
                val locked = fragment.model.isBusy()
                val context = fragment.requireContext()
                var index = 0
                for (row in fragment.rows) {
                    if (locked) {
                        row.isEnabled = false
                    } else {
                        row.isEnabled = true
                        row.visibility = View.GONE
                        if (index < list.size) {
                            val model = fragment.model
                            val name = list[index]
                            val entry = model.apps.find(name)
                            if (entry != null) {
                                row.visibility = View.VISIBLE
                                fragment.labelViews[index].text = entry.displayLabel
                                val iconView = fragment.iconViews[index]
                                iconView.setImageDrawable(Broadcaster.loadAppIcon(context, entry.packageName))
                            }
                        }
                    }
                    index++
                }
            }
            else -> {
                // Same filling as kind 0, including the size, read from an AppSizeFragment.
                val fragment = owner as AppSizeFragment
                val list = fragment.groupNames
                if (!fragment.model.apps.isLoaded) {
                    return
                }
                val context = fragment.requireContext()
                var index = 0
                for (row in fragment.rows) {
                    if (disabled) {
                        row.isEnabled = false
                    } else {
                        row.isEnabled = true
                        row.visibility = View.GONE
                        if (index < list.size) {
                            val name = list[index]
                            val entry = fragment.model.apps.find(name)
                            if (entry != null) {
                                row.visibility = View.VISIBLE
                                fragment.labelViews[index].text = entry.displayLabel
                                val sizeView = fragment.sizeViews[index]
                                val size = fragment.appSizes[name]
                                sizeView.text = MiscUtils.formatFileSize(2, size ?: 0L, false)
                                val iconView = fragment.iconViews[index]
                                iconView.setImageDrawable(Broadcaster.loadAppIcon(context, entry.packageName))
                            }
                        }
                    }
                    index++
                }
            }
        }
    }
}
