package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Makes the value of CoreApplication.initState on first use: the lifecycle owner of the whole
 * process, whose scope the application's own coroutines run in.
 */
public final class InitFactory implements Function0<Object> {
    public final byte kind;

    public InitFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ProcessLifecycleOwner.get();
    }
}
