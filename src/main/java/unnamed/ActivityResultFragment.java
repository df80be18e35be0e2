package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Fragment that keeps an activity result delivered to it and hands it to
 * {@link #deliverResult} later, while observing the lifecycle of its owner
 * when attached.
 */
public abstract class ActivityResultFragment extends androidx.fragment.app.ws {
    public int pendingRequest = -1;
    public int resultCode;
    public Intent resultData;
    public ResultObserver observer;

    @Override
    public void 虌() {
        ResultObserver resultObserver = observer;
        if (resultObserver != null) {
            LifecycleOwner owner = 躐();
            if (owner != null) {
                owner.getLifecycle().removeObserver(resultObserver);
            }
            observer = null;
        }
        鬞 = true;
    }

    @Override
    public void 鬞() {
        if (pendingRequest != -1) {
            deliverResult(pendingRequest, resultCode, resultData);
            pendingRequest = -1;
            resultData = null;
        }
        鬞 = true;
    }

    @Override
    public void ئ(Context context) {
        super.ئ(context);
        LifecycleOwner owner = 躐();
        if (owner != null) {
            ResultObserver resultObserver = new ResultObserver(this);
            owner.getLifecycle().addObserver(resultObserver);
            observer = resultObserver;
        }
    }

    @Override
    public void 鶻(int requestCode, int resultCode, Intent intent) {
        pendingRequest = requestCode;
        this.resultCode = resultCode;
        resultData = intent;
        super.鶻(requestCode, resultCode, intent);
    }

    public void deliverResult(int requestCode, int resultCode, Intent data) {
    }
}
