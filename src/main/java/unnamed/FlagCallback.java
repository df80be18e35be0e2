/*
 * On invoke, reports an outcome chosen by mode: mode 0 passes TRUE to the callback and then runs
 * the listener's onSuccess, while any other mode passes FALSE, sends an empty message and runs
 * onFailure. The listener and its success and failure actions may be null.
 */
package unnamed;

public final class FlagCallback implements acp {
    public final byte mode;
    public final Action callback;
    public final ActionPair listener;

    public FlagCallback(Action callback, ActionPair listener, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        gof unit = gof.鱭;
        ActionPair listenerVal = listener;
        Action callbackVal = callback;
        switch (mode) {
            case 0:
                callbackVal.invoke(Boolean.TRUE);
                if (listenerVal != null) {
                    acp onSuccess = listenerVal.onSuccess;
                    if (onSuccess != null) onSuccess.invoke();
                }
                break;
            default:
                callbackVal.invoke(Boolean.FALSE);
                if (listenerVal != null) {
                    // onMessage is called without a null check, so the failure path expects it to
                    // be set whenever a listener is present.
                    listenerVal.onMessage.invoke("");
                    acp onFailure = listenerVal.onFailure;
                    if (onFailure != null) onFailure.invoke();
                }
                break;
        }
        return unit;
    }
}
