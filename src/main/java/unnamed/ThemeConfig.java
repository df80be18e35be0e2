/*
 * Reads one keyed theme object out of a JSON string into a light/dark flag, an auto-background
 * flag and seven colors. The colors start from fixed defaults. Each color is replaced only when
 * parseColor finds a usable "0x" hex value, so a partly filled theme mixes its own colors with the
 * defaults.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeConfig {

	public final boolean isLight;
	public boolean isAutoBackground;
	public int backgroundColor;
	public int titleColor;
	public int descriptionColor;
	public int choiceColor;
	public int adLabelColor;
	public int btnColor;
	public int btnTextColor;

	public ThemeConfig(String configJson, String configKey) {
		isAutoBackground = false;
		backgroundColor = Color.WHITE;
		titleColor = 0xFF212121;
		descriptionColor = 0xFF424242;
		choiceColor = 0xFF9E9E9E;
		adLabelColor = 0xFF9E9E9E;
		btnColor = 0xFFF50057;
		btnTextColor = Color.WHITE;

		// light ends up false only when the JSON is invalid or configKey is missing or not an
		// object. In that case every color also keeps its default.
		boolean light = false;
		// Only the JSONObject constructor and getJSONObject can throw here, and both run before
		// any field changes; the opt reads and parseColor do not throw.
		try {
			JSONObject json = new JSONObject(configJson);
			JSONObject themeConfig = json.getJSONObject(configKey);

			// A missing "theme" counts as light; any other value, such as "dark", makes isLight
			// false.
			String theme = themeConfig.optString("theme", "light");
			light = "light".equals(theme);
			isAutoBackground = themeConfig.optBoolean("auto_bg", false);
			backgroundColor = parseColor(themeConfig, "bg_c", Color.WHITE);
			titleColor = parseColor(themeConfig, "title_c", 0xFF212121);
			descriptionColor = parseColor(themeConfig, "desc_c", 0xFF424242);
			choiceColor = parseColor(themeConfig, "choice_c", 0xFF9E9E9E);
			adLabelColor = parseColor(themeConfig, "ad_c", 0xFF9E9E9E);
			btnColor = parseColor(themeConfig, "cta_bg_c", 0xFFF50057);
			btnTextColor = parseColor(themeConfig, "cta_text_c", Color.WHITE);
		} catch (JSONException e) {
			// keep the default colors
		}
		isLight = light;
	}

	public static int parseColor(JSONObject theme, String key, int defaultColor) {
		String colorStr = theme.optString(key, null);
		// A null or empty value, or one without the "0x" prefix such as "#FF0000", returns the
		// default.
		if (TextUtils.isEmpty(colorStr) || !colorStr.startsWith("0x")) {
			return defaultColor;
		}
		long color;
		try {
			// For "0xFF0000" (length 8) the result is 0xFF0000 | 0xFF000000 = 0xFFFF0000, opaque
			// red. For "0x80FF0000" (length 10) the parsed value is used as it is. Hex that is too
			// long for a long, or not hex at all, returns the default.
			color = Long.parseLong(colorStr.substring(2), 16);
			// "0xRRGGBB" without alpha gets an opaque alpha
			if (colorStr.length() == 8) {
				color |= 0xFF000000;
			}
		} catch (NumberFormatException e) {
			return defaultColor;
		}
		// The cast keeps only the low 32 bits, so an alpha of 0x80 or more lands in the sign bit
		// and gives a negative int.
		return (int) color;
	}
}
