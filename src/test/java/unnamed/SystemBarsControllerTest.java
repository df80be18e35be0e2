package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The API 35 controller sets and reads the appearance bit of the bar it is asked for. */
@RunWith(RobolectricTestRunner.class)
public class SystemBarsControllerTest {
    @Test
    public void darkStatusBarIconsSetTheStatusBarBit() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        new SystemBarsController(window, null).setLightStatusBar(true);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                window.getInsetsController().getSystemBarsAppearance());
    }

    @Test
    public void darkNavigationBarIconsSetTheNavigationBarBit() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        SystemBarsController controller = new SystemBarsController(window, null);
        controller.setLightNavigationBar(true);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                window.getInsetsController().getSystemBarsAppearance());
        assertTrue(controller.isLightNavigationBar());
    }
}
