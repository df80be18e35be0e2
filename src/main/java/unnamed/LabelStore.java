package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A label source whose parts are read as an info result (LabelInfo) and a label text.
 */
public interface LabelStore extends LabelSource {
    Task<?> infoFlow();

    Task<?> labelFlow();
}
