package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Per-app colour maps of the app options window: for each package, the background colour
 * (getDark/getLight) and the status-bar colour its reveal ends on (getDarkEnd/getLightEnd), for the
 * dark and the light theme. [resolve] fills them from the app's icon.
 */
object ColorLookups {
	/** Colours by package name. */
	class ColorMap {
		private val colors = HashMap<String, Int>()

		@Synchronized
		fun has(pkg: String) = colors.containsKey(pkg)

		@Synchronized
		fun get(fallback: Int, pkg: String) = colors[pkg] ?: fallback

		@Synchronized
		fun put(pkg: String, color: Int) {
			colors[pkg] = color
		}
	}

	private val dark = ColorMap()
	private val light = ColorMap()
	private val darkEnd = ColorMap()
	private val lightEnd = ColorMap()

	fun getDark() = dark
	fun getLight() = light
	fun getDarkEnd() = darkEnd
	fun getLightEnd() = lightEnd

	/**
	 * Shows the icon of [pkg] in [iconView] and, the first time, records its colours: the icon's
	 * mean colour is the light status bar, and it is blended towards white or black for the rest.
	 * A package that is not installed leaves the view and the maps as they are.
	 */
	suspend fun resolve(context: Context, pkg: String, iconView: ImageView) {
		val icon = withContext(Dispatchers.IO) {
			try {
				context.packageManager.getApplicationIcon(pkg)
			} catch (_: PackageManager.NameNotFoundException) {
				null
			}
		} ?: return
		iconView.setImageDrawable(icon)
		if (lightEnd.has(pkg)) return

		val color = withContext(Dispatchers.Default) {
			// Scaling the icon down to one pixel averages its colours.
			val pixel = Bitmap.createScaledBitmap(icon.toBitmap(48, 48), 1, 1, true).getPixel(0, 0)
			pixel or Color.BLACK
		}
		light.put(pkg, ColorUtils.blendARGB(color, Color.WHITE, 0.85f))
		lightEnd.put(pkg, color)
		dark.put(pkg, ColorUtils.blendARGB(color, Color.BLACK, 0.8f))
		darkEnd.put(pkg, ColorUtils.blendARGB(color, Color.BLACK, 0.5f))
	}
}
