package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A status the import windows show, over the observable value it is made with: update sets it
 * from any thread (statusHolder holds it at once, observers get it on the main thread), and an
 * observer is told a value only when it differs from the one it was told before.
 */
public final class LiveSource {
    public final ObservableValue source;
    public final AtomicReference<Object> statusHolder;

    public LiveSource(ObservableValue source) {
        this.source = source;
        this.statusHolder = new AtomicReference<>(source.getValue());
    }

    public final void update(Object value) {
        statusHolder.set(value);
        source.postValue(value);
    }

    public final void observe(LifecycleOwner owner, ResultConsumer consumer) {
        source.observe(owner, new Observer<Object>() {
            private Object last = statusHolder.get();
            private boolean told;

            @Override
            public void onChanged(Object value) {
                if (told && BooleanChecks.areEqual(last, value)) {
                    return;
                }
                told = true;
                last = value;
                consumer.onResult(value);
            }
        });
    }
}
