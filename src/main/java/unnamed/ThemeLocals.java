package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;

/** The composition local that carries the theme; without a provider it is a light default theme. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<ThemeValues> LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> new ThemeValues(
            new ThemeValues.Typography(new TypeStyle(22.0f, TextStyleMode.NORMAL), new TypeStyle(16.0f, TextStyleMode.NORMAL), new TypeStyle(14.0f, TextStyleMode.NORMAL)),
            new ThemeValues.Palette(ColorKt.Color(0xFF1C1B1F), ColorKt.Color(0xFF49454F), ColorKt.Color(0xFFFFFBFE), ColorKt.Color(0xFF1C1B1F))));

    private ThemeLocals() {
    }
}
