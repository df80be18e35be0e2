package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The settings kept in MMKV last: the all-apps answer and the wizard's done flag, written through the
 * app's settings, are read back from the store opened again, and the next start goes on past the
 * question and the wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    @Test
    public void answersGivenAtTheFirstStartHoldAtTheNext() throws InterruptedException {
        IntentExtras2 first = Robolectric.buildActivity(IntentExtras2.class).setup().get();
        idle();
        ReceiverFlags question = (ReceiverFlags) first.getSupportFragmentManager()
                .findFragmentByTag(ReceiverFlags.class.getName());
        ((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(AppSetupWnd.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // the wizard's last step marks it done
        PreferenceWriter done = new PreferenceWriter(RemoteSettings.getPreferences("AppSetupWnd"));
        done.putBoolean("d", true);
        done.sync(true);

        LogStore reopened = new LogStore(MMKV.mmkvWithID("_comm", MMKV.MULTI_PROCESS_MODE, null, null), "_comm", null);
        assertTrue(new NamespacedStore(reopened, "AppSetupWnd").getBoolean("d", false));
        assertTrue(new NamespacedStore(reopened, "allow_query_all_pkgs_perm").getBoolean("agree", false));

        // the next start asks nothing, opens no wizard and goes on to the privacy-policy step
        IntentExtras2 second = Robolectric.buildActivity(IntentExtras2.class).setup().get();
        idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag(ReceiverFlags.class.getName()));
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(second.getSupportFragmentManager().findFragmentByTag("") instanceof PrivacyPolicyDialogFragment);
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
