package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Hands out a label in two asynchronous parts: the primary result and a fallback text.
 */
public interface LabelSource {
    Task<?> primaryTask();

    Task<?> fallbackTask();
}
