package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The manifest's Application starts (MainApp is the running app), and the start window runs the start-up steps: on a
 * first run it asks to see all installed apps, and once answered it opens the setup wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunAsksForAllAppsThenOpensSetupWizard() throws InterruptedException {
        assertSame(ApplicationProvider.getApplicationContext(), MainApplication.getInstance());
        assertSame(IntentExtras2.class, MainApplication.getInstance().mainActivityClass);
        IntentExtras2 start = Robolectric.buildActivity(IntentExtras2.class).setup().get();
        idle();
        ReceiverFlags question = (ReceiverFlags) start.getSupportFragmentManager()
                .findFragmentByTag(ReceiverFlags.class.getName());
        assertNotNull("no all-apps question", question);
        ((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull("no window opened after the question", next);
        assertEquals(AppSetupWnd.class.getName(), next.getComponent().getClassName());
    }

    /** The steps hand over through coroutines and posted retries. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }
}
