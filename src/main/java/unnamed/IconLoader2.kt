package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.lorsaza.gphone.app2sd.wnd.PrefWnd
import kotlinx.coroutines.withContext

/**
 * Loads an app icon into an [ImageView] and caches the icon's colors per package, separately for light and dark mode.
 */
object IconLoader2 {
    // Per-mode caches of the icon color and of the color derived from it for the thumbnail.
    val lightIconCache = ValueCache(null)
    val darkIconCache = ValueCache(null)
    val lightThumbCache = ValueCache(null)
    val darkThumbCache = ValueCache(null)

    /** Computes and caches the colors of [largeIcon] for [pkg] in the current night mode, once per package. */
    suspend fun computeAccentColor(activity: Activity, pkg: String, largeIcon: Bitmap?) {
        val isDark = ArrayUtils.isNightMode(activity)
        val thumbCache = if (isDark) darkThumbCache else lightThumbCache
        // The color is computed only when this mode has no thumb entry for the package yet.
        if (thumbCache.indexOf(pkg) >= 0) return

        val labels = withContext(PartialResolver) { ContrastColorTask(activity, isDark, largeIcon, null).invokeSuspend(Unit) as Int }
        val iconCache = if (isDark) darkIconCache else lightIconCache
        // Re-checked after the background step: only the call that stores the icon color also
        // stores the thumb color.
        if (iconCache.indexOf(pkg) < 0) {
            iconCache.update(labels, pkg)
            var thumbColor = labels
            // 2130969381: boolean theme attribute
            if (!ThemeUtils.resolveThemeBoolean(activity.getTheme(), 2130969381, false)
                && !PrefWnd.isSystemColorsEnabled(activity)) {
                // Scaled by 0.8 only when neither the theme attribute nor the system-colors
                // setting is on; otherwise the icon color is used unchanged.
                thumbColor = ActivityNavigator.blendColor(0.8f, labels, true)
            }
            thumbCache.update(thumbColor, pkg)
        }
    }

    /** Shows the icon of [pkg] in [largeIcon] (or hides the view if there is none) and caches the icon's colors. */
    suspend fun loadIconInto(activity: BaseAdWindow, pkg: String, largeIcon: ImageView?) {
        val icon = IconCache.load(activity, pkg)
        val largeIconBitmap: Bitmap?
        val needRecycle: Boolean
        if (icon != null) {
            largeIcon?.let { it.setImageDrawable(icon) }
            // [0]: the bitmap, [1]: whether it has to be recycled afterwards
            val intrinsic: Array<Any?>? = withContext(WorkDispatcher) { yieldTinyIcon.await(icon) }
            largeIconBitmap = intrinsic?.get(0) as Bitmap?
            needRecycle = intrinsic != null && intrinsic[1] as Boolean
        } else {
            largeIcon?.let { it.visibility = View.GONE }
            largeIconBitmap = null
            needRecycle = false
        }
        // The colors are read from the bitmap, so this must run before it is recycled.
        computeAccentColor(activity, pkg, largeIconBitmap)
        // Only a bitmap flagged in [1] is recycled; without an icon nothing is recycled.
        if (needRecycle) {
            largeIconBitmap?.recycle()
        }
    }

}
