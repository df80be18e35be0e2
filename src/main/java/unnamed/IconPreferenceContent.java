/*
 * Composable content that draws the component icon for a preference. It reads the current Context
 * and theme colors from the composer, tints the icon with the theme's tertiary color, and pads it
 * using the two stored paddings. When the composer reports that nothing needs to run, it skips.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.Context;

public final class IconPreferenceContent implements TwoArgFunction {
    public final float horizontalPadding;
    public final float verticalPadding;

    public IconPreferenceContent(float horizontalPadding, float verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding   = verticalPadding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer ui = (UiComposer) composer;
        int flags = (Integer) changed;
        // Runs the body unless the low two bits of the change flags are exactly 2 and the composer
        // allows skipping.
        if (ui.shouldRun(flags & 1, (flags & 3) != 2)) {
            ResourceImage image = new ResourceImage(R.drawable.ic_action_component);
            String description = ((Context) ui.current(LocalKeys.CONTEXT)).getString(R.string.glance_component_provider_preference_info);
            DurationProvider color  = ((ThemeColors) ui.current(LocalKeys.COLOR_PROVIDERS)).tertiary;
            FancyPainter painter = new FancyPainter(new TintColor(color));
            ImageComposables.image(
               image,
               description,
                GlanceUtilsKt.paddingAll(UiModifier.padding(NoOpModifier.instance, horizontalPadding), verticalPadding),
    			0,
                painter,
               ui,
               32768
            );
         } else {
            // Tells the composer to reuse the previous output for this group.
            ui.skip();
         }

         return VoidResult.INSTANCE;
      }
   }
