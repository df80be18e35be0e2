package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

// Kind 14's service state: see kind 14.
//import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import java.util.Random;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultValueProvider implements Function0 {
    public final byte kind;

    /**
     * kind picks which default invoke() builds. Kinds with no case return null.
     */
    public DefaultValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 0: the pro toggle's default.
            case 0: return LicWnd.createDefault();
            // Gives a range of 65536 to 2147483647, since 2147418112 + 65536 is exactly 2^31. This
            // keeps results off the low 16-bit range and avoids int overflow.
            case 1: return RandomSource.sharedLock.nextInt(2147418112) + 65536;
            case 2: return UUID.randomUUID().toString();
            case 3: return UUID.randomUUID();
            case 4: return "DEFAULT_TEST_TAG";
            case 5: return UUID.randomUUID();
            // Kind 6 (the main-thread UI dispatcher): nothing constructs it, and that dispatcher and its frame clock are held nowhere.
//            case 6: {
//                Object scope = UiDispatcher.MAIN;
//                Looper mainLooper = Looper.getMainLooper();
//                Choreographer choreographer;
//                // Choreographer.getInstance() returns the calling thread's instance. So when this
//                // runs off the main thread, the main thread's instance is fetched by blocking on
//                // the main dispatcher.
//                if (Looper.myLooper() == mainLooper) {
//                    choreographer = Choreographer.getInstance();
//                } else {
//                    EmptySend emptySend = DispatcherHolder.DEFAULT;
//                    choreographer = (Choreographer) AppUtils.runBlockingCoroutine(MainDispatcherHolder.dispatcher,
//                            new DbAccessBlock(2, null, (byte) 1));
//                }
//                Handler handler = AppHelpers.createHandler(Looper.getMainLooper());
//                UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
//                return dispatcher.plus(dispatcher.frameClock);
//            }
            case 7: return unit;
            case 8: return unit;
            case 9: return unit;
            case 10: return 1.0f;
            case 11: return new FixedSeed(5620469498617266176L);
            case 12: return null;
            case 13: return null;
            // Kind 14: nothing constructs it, and ShuffledSource (and the holder it takes) are held nowhere.
//            case 14: {
//                LazyState lazyState = BgBatchTaskerSrvc.sharedState;
//                Random random = RandomHolder.random;
//                RandomHolder holder = AlertBuilder.get();
//                return new ShuffledSource(holder);
//            }
            case 15: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 16: return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 17: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 18: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 19: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 20: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 21: return unit;
            case 22: return unit;
            case 23: return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 24: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 25: return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 26: return 1;
            case 27: return unit;
            default: return null;
        }
    }
}
