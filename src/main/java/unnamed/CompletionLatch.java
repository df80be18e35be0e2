package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

/**
 * Counts its latch (target) down once on any outcome of the task it listens to: success,
 * failure or cancellation. A waiter blocks on target.await().
 */
public final class CompletionLatch implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Object target = new CountDownLatch(1);

    public CompletionLatch(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }
}
