package unnamed;

public final class BackCallbackBinding extends AbstractEventHandler {
    public final BackPressCallback callback;
    public final androidx.fragment.app.hld activity;
    public final BooleanHolder shouldIgnoreBackCallback;

    @Override
    public final void onEvent(Event event) {
        BackEvent backEvent = (BackEvent) event;
        onReset();
    }

    @Override
    public final void onReset() {
        OnBackPressedCallback backCallback = this.callback;
        backCallback.setEnabled(true);
        if (!this.shouldIgnoreBackCallback.value) {
            ComponentActivity componentActivity = this.activity;
            componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, backCallback);
        }
    }

    @Override
    public final void handleEvent(Event event) {
        BackEvent backEvent = (BackEvent) event;
        OnBackPressedCallback backCallback = this.callback;
        backCallback.setEnabled(false);
        backCallback.remove();
        this.shouldIgnoreBackCallback.value = false;
    }

    public BackCallbackBinding(BooleanHolder booleanHolder, BackPressCallback onBackPressedCallback, androidx.fragment.app.hld activity) {
        this.shouldIgnoreBackCallback = booleanHolder;
        this.callback = onBackPressedCallback;
        this.activity = activity;
    }
}
