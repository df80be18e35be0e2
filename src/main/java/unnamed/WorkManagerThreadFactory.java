package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkManagerThreadFactory implements ThreadFactory {
    public final boolean useWorkManagerPrefix;
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    public WorkManagerThreadFactory(boolean useWorkManagerPrefix) {
        this.useWorkManagerPrefix = useWorkManagerPrefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.useWorkManagerPrefix ? "WM.task-" : "androidx.work-";
        StringBuilder builder = CursorHelper.newStringBuilder(str);
        builder.append(this.threadCounter.incrementAndGet());
        return new Thread(runnable, builder.toString());
    }
}
