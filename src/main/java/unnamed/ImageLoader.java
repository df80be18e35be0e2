/*
 * Loads drawables into ImageViews, serving memory-cache hits at once and starting a coroutine for
 * each miss. Two view tags tie each ImageView to its running Job and the key it loads, so a
 * recycled view cancels a stale load and a repeated key does not start a second one. Background
 * work runs on dispatcher, which combines cacheCore with the IO dispatcher; pauseRequests,
 * resumeRequests and cancelAll steer cacheCore's task queue, and cancelAll also cancels scope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LifecycleOwner;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ImageLoader
{
    public final CoroutineScope scope;
    public final CoroutineContext dispatcher;
    public final IconDispatcher memoryCache;
    public Job currentRequest;
    public final ObjectPool pendingRequests;
    public Bitmap placeholderBitmap;
    public Bitmap errorBitmap;
    public final SerialDispatcher cacheCore;
    
    public final int threadCount;
    
    
    public ImageLoader(final LifecycleOwner lifecycleOwner, final IconDispatcher memoryCache) {
        // SupervisorJob keeps one failed child from cancelling the others, and Dispatchers2.MAIN
        // is the scope's default dispatcher.
        this.scope = CoroutineHelpers.createScope(SystemStorageUtils.combineContexts(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), Dispatchers2.MAIN));
        this.cacheCore = new SerialDispatcher();
        this.dispatcher = this.cacheCore.plus(Dispatchers2.IO)
            .plus(new CoroutineName("blPausing"));
        this.pendingRequests = new ObjectPool();
        // Capped at 2: eight processors give min(6, 2) = 2, and three give min(1, 2) = 1.
        this.threadCount = Math.min(Runtime.getRuntime().availableProcessors() - 2, 2);
        lifecycleOwner.getLifecycle().addObserver(new LifecycleCallback(this, 1));
        this.memoryCache = memoryCache;
        lifecycleOwner.getLifecycle().addObserver(new LifecycleCallback(this, 0));
    }
    
    /**
     * The key is stored only alongside a non-null job, so passing a null job clears both tags.
     */
    public static void setRequestTag(final ImageView imageView, final Job errorReportingCallback, final String s) {
        imageView.setTag(2131296429, (Object)errorReportingCallback);
        String s2;
        if (errorReportingCallback == null) {
            s2 = null;
        }
        else {
            s2 = s;
        }
        imageView.setTag(2131296430, (Object)s2);
    }
    
    /**
     * Once cancelAll has set flushing, pausing no longer changes the queue.
     */
    public final void pauseRequests() {
        final SerialTaskQueue taskQueue = this.cacheCore.taskQueue;
        if (!taskQueue.flushing) {
            taskQueue.blocked = true;
        }
    }
    
    /**
     * The other version's name for holding the requests back: a list calls it with true when it
     * pauses and with false when it resumes.
     */
    public final void setRunning(final boolean paused) {
        if (paused) {
            pauseRequests();
        } else {
            resumeRequests();
        }
    }

    /**
     * Flushing is set together with blocked and the queued tasks are dropped, so resumeRequests
     * will not drain afterwards; the scope is then cancelled, which ends every job launched in it.
     */
    public final void cancelAll() {
        final SerialTaskQueue taskQueue = this.cacheCore.taskQueue;
        if (!taskQueue.flushing) {
            taskQueue.flushing = true;
            taskQueue.blocked = true;
            taskQueue.tasks.clear();
        }
        if (CoroutineHelpers.isActive(this.scope)) {
            CoroutineHelpers.cancel(this.scope, null);
        }
    }
    
    public final void resumeRequests() {
        final SerialTaskQueue taskQueue = this.cacheCore.taskQueue;
        if (taskQueue.blocked && !taskQueue.flushing) {
            taskQueue.blocked = false;
            taskQueue.drain();
        }
    }
    
    public final void loadImage(final String key, final ImageView imageView, final PackageManager packageManager) {
        Drawable value = null;
        cached: {
            try {
                synchronized (this.memoryCache) {
                    value = this.memoryCache.get(key);
                }
            }
            catch (ClassCastException cause) {
                value = null;
                break cached;
            }
            if (value != null) {
                final Object tag = imageView.getTag(2131296429);
                Job requestHandle;
                if (tag instanceof Job) {
                    requestHandle = (Job)tag;
                }
                else {
                    requestHandle = null;
                }
                // A hit cancels and untags any request still tied to this view, so that request
                // cannot later replace the cached drawable.
                if (requestHandle != null) {
                    if (!requestHandle.isCancelled()) {
                        requestHandle.cancel(null);
                    }
                    setRequestTag(imageView, (Job)null, (String)null);
                }
                imageView.setImageDrawable(value);
                return;
            }
        }
        Job requestHandle2 = null;
        final Object tag2 = imageView.getTag(2131296429);
        String s;
        if (tag2 instanceof Job) {
            requestHandle2 = (Job)tag2;
        }
        boolean b = true;
        // A live request for the same key is left running and nothing new starts: a view tagged
        // with key "a" and an active job ignores loadImage("a"), while loadImage("b") cancels that
        // job and starts another.
        if (requestHandle2 != null && !requestHandle2.isCancelled()) {
            final Object tag3 = imageView.getTag(2131296430);
            if (tag3 instanceof String) {
                s = (String)tag3;
            }
            else {
                s = null;
            }
            if (s != null && key.equals(s)) {
                b = false;
            }
            else {
                requestHandle2.cancel(null);
            }
        }
        if (b && requestHandle2 != null) {
            setRequestTag(imageView, (Job)null, (String)null);
        }
        if (b) {
            final Bitmap placeholderBitmap = this.placeholderBitmap;
            if (placeholderBitmap != null) {
                // A failure to show the placeholder is ignored, so the load still starts.
                try {
                    imageView.setImageBitmap(placeholderBitmap);
                }
                catch (Exception ex) {}
            }
            // The coroutine gets only a weak reference, so a pending load does not keep the view
            // reachable.
            final Reference<ImageView> reference = new WeakReference<>(imageView);
            final Job async = AdSizeFactory.async(2, this.dispatcher, this.scope, new IconRequestCoroutine(this, key, reference, packageManager, null));
            final ImageView imageView2 = reference.get();
            if (imageView2 != null) {
                setRequestTag(imageView2, async, key);
            }
            // The new job goes to the front of pendingRequests before a UiTaskCoroutine of kind 18
            // is launched on the default dispatcher.
            this.pendingRequests.addFirst(async);
            AdSizeFactory.launch(this.scope, Dispatchers2.DEFAULT, 0, new UiTaskCoroutine(this, null, 18), 2);
        }
    }
}
