/*
 * Holds an activity result until the fragment resumes. onActivityResult stores the request code,
 * result code and data, and the next onResume passes them to deliverResult and then clears the
 * request. While the fragment is attached, a ResultObserver built around it watches the host
 * activity's lifecycle: onAttach registers the observer and onDetach removes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment that keeps an activity result delivered to it and hands it to
 * {@link #deliverResult} later, while observing the lifecycle of its owner
 * when attached.
 */
public abstract class ActivityResultFragment extends androidx.fragment.app.Fragment {
    /**
     * -1 means no result is waiting. Any other value is the request code that the next onResume
     * delivers.
     */
    public int pendingRequest = -1;
    public int resultCode;
    public Intent resultData;
    public ResultObserver observer;

    @Override
    public void onDetach() {
        ResultObserver resultObserver = observer;
        if (resultObserver != null) {
            LifecycleOwner owner = getActivity();
            if (owner != null) {
                owner.getLifecycle().removeObserver(resultObserver);
            }
            observer = null;
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        if (pendingRequest != -1) {
            deliverResult(pendingRequest, resultCode, resultData);
            // The reset stops a later resume without a new result from delivering the same one
            // again. resultCode keeps its value, since it is only read while a request is pending.
            pendingRequest = -1;
            resultData = null;
        }
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LifecycleOwner owner = getActivity();
        if (owner != null) {
            ResultObserver resultObserver = new ResultObserver(this);
            owner.getLifecycle().addObserver(resultObserver);
            observer = resultObserver;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        pendingRequest = requestCode;
        this.resultCode = resultCode;
        resultData = intent;
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void deliverResult(int requestCode, int resultCode, Intent data) {
    }
}
