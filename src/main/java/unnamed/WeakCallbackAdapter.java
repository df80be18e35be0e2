package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackAdapter implements CallbackBase {
    public final WeakReference target;

    public WeakCallbackAdapter(TargetCallback targetCallback) {
        this.target = new WeakReference<>(targetCallback);
        synchronized (TargetCallback.class) {
        }
    }

    @Override // unnamed.CallbackBase
    public final void onStart() {
        TargetCallback targetCallback = (TargetCallback) this.target.get();
    }

    @Override // unnamed.CallbackBase
    public final void onEvent(Object... objArr) {
        TargetCallback targetCallback = (TargetCallback) this.target.get();
        if (targetCallback != null) {
            ActivityUtils2.IsWndInvalid(targetCallback.躐());
        }
    }

    @Override // unnamed.CallbackBase
    public final void onPost(Object obj) {
        TargetCallback targetCallback = (TargetCallback) this.target.get();
        if (targetCallback != null && !ActivityUtils2.IsWndInvalid(targetCallback.躐())) {
            targetCallback.notifyPost(obj);
        }
    }

    @Override // unnamed.CallbackBase
    public final Object onInvoke(Object... objArr) {
        TargetCallback targetCallback = (TargetCallback) this.target.get();
        if (targetCallback != null) {
            return targetCallback.invokeOn(objArr);
        }
        return null;
    }

    @Override // unnamed.CallbackBase
    public final void onStop() {
        TargetCallback targetCallback = (TargetCallback) this.target.get();
        if (targetCallback != null && !ActivityUtils2.IsWndInvalid(targetCallback.躐())) {
            targetCallback.handleStop();
        }
    }
}
