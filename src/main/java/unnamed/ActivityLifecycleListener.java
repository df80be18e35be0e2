/*
 * When the tracked activity is created, registers a new LifecycleObserverTask for the manager and
 * tag on the owner's lifecycle. Owner and manager are held only through weak references, so this
 * listener keeps neither alive, and nothing is registered once either is gone.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleListener extends ActivityCallback {
   public final WeakReference ownerRef;
   public final WeakReference managerRef;
   public final String tag;

   public ActivityLifecycleListener(LifecycleOwner owner, AnalyticsManager manager, String tag) {
      // The owner is cast to Activity for the superclass, so it must be both a LifecycleOwner and
      // an Activity.
      super((Activity)owner);
      this.ownerRef = new WeakReference(owner);
      this.managerRef = new WeakReference(manager);
      this.tag = tag;
   }

   @Override
   public final void onActivityCreated(Activity activity) {
      LifecycleOwner owner = (LifecycleOwner)this.ownerRef.get();
      AnalyticsManager manager = (AnalyticsManager)this.managerRef.get();
      if (owner != null) {
         if (manager != null) {
            LifecycleObserverTask task = new LifecycleObserverTask(manager, this.tag);
            owner.getLifecycle().addObserver(task);
         }
      }
   }
}
