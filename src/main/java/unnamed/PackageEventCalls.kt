package unnamed

import android.content.Context

/**
 * A package event (1 added, 2 removed, 3 replaced, 4 replaced with the same version) handed to the
 * handler: the auto-move helper's full handling, or the older handler's own.
 */
fun PackageEventHandler.onPackageEvent(event: Int, context: Context, pkgName: String) {
    if (this is AutoMoveHelper) {
        handlePackageChange(event, context, pkgName)
    } else {
        onPackageChanged(context, event, pkgName)
    }
}
