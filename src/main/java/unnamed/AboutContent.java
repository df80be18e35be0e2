/*
 * Renders composable content: invoke receives a composer and a changed bitmask, then either emits
 * ContentRuntime.Content for a value remembered under key or skips the current group. The kind
 * byte picks a switch branch, but every branch follows the same recompose-or-skip path; only
 * branch 0 also reads AboutWnd.TAG. Each call returns Unit.INSTANCE.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import kotlin.Unit;

public final class AboutContent implements BinaryFunction {
    /**
     * Branch selector for invoke; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final byte kind;
    public final int key;

    public AboutContent(int i, byte b) {
        this.kind = b;
        this.key = i;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ComposerScope composer = (ComposerScope) obj;
                int changed = ((Integer) obj2).intValue();
                String tag = AboutWnd.TAG;
                // Bit 0 of changed is passed first, and the second argument is true unless the low
                // two bits equal 2; for example, changed 2 gives false and changed 3 gives true.
                // When shouldRecompose declines, skipCurrentGroup is called instead of emitting
                // content.
                if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    // ReceiverRegistry.remember resolves the content value for key within this
                    // composer; every other argument is passed as a constant.
                    ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerScope composer = (ComposerScope) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerScope composer = (ComposerScope) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerScope composer = (ComposerScope) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    ContentRuntime.Content(ReceiverRegistry.remember(this.key, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
