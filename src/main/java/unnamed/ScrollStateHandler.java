package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.root.RootFuncWnd;

/**
 * One callback shared by several screens. The mode decides which type target is cast to, so a
 * target that does not match its mode throws ClassCastException on the first event.
 */
public final class ScrollStateHandler extends ScrollCallback {
   public final int mode;
   public final Object target;

   public ScrollStateHandler(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   private final void ignoreView(RecyclerView view) {
   }

   @Override
   public void onScrolled(RecyclerView view) {
      // Only mode 3 reacts to scroll offsets. Every other mode ignores onScrolled.
      switch (this.mode) {
         case 3:
            // Mode 3: nothing constructs it; its body needs AnimationTask (a scroll bar's state), held nowhere.
            // AnimationTask task = (AnimationTask)this.target;
            // int horizontalOffset = view.computeHorizontalScrollOffset();
            // int verticalOffset = view.computeVerticalScrollOffset();
            // int threshold = task.threshold;
            // int verticalRange = task.scrollView.computeVerticalScrollRange();
            // boolean horizontalVisible = false;
            // boolean verticalVisible;
            // A bar is shown only when the content is longer than the visible extent and the
            // extent is at least the threshold.
            // if (verticalRange - task.verticalExtent > 0 && task.verticalExtent >= threshold) {
               // verticalVisible = true;
            // } else {
               // verticalVisible = false;
            // }

            // task.verticalVisible = verticalVisible;
            // int horizontalRange = task.scrollView.computeHorizontalScrollRange();
            // if (horizontalRange - task.horizontalExtent > 0 && task.horizontalExtent >= threshold) {
               // horizontalVisible = true;
            // }

            // task.horizontalVisible = horizontalVisible;
            // if (task.verticalVisible || task.horizontalVisible) {
               // if (task.verticalVisible) {
                  // Thumb centre scaled to the track. For example, extent 100, range 400 and
                  // offset 100 give 100 * (100 + 50) / 400 = 37.
                  // task.verticalThumbPos = (int) ((float) task.verticalExtent * ((float) verticalOffset + (float) task.verticalExtent / 2.0F) / (float) verticalRange);
                  // Integer division, capped at the extent. For example, 100 * 100 / 400 = 25.
                  // task.verticalThumbLength = Math.min(task.verticalExtent, task.verticalExtent * task.verticalExtent / verticalRange);
               // }

               // if (task.horizontalVisible) {
                  // task.horizontalThumbPos = (int) ((float) task.horizontalExtent * ((float) horizontalOffset + (float) task.horizontalExtent / 2.0F) / (float) horizontalRange);
                  // task.horizontalThumbLength = Math.min(task.horizontalExtent, task.horizontalExtent * task.horizontalExtent / horizontalRange);
               // }

               // int state = task.state;
               // Only states 0 and 1 move to 1. Any other state is left as it is.
               // if (state == 0 || state == 1) {
                  // task.setState(1);
               // }
            // } else {
               // if (task.state != 0) {
                  // task.setState(0);
               // }
            // }
            break;
      }

   }

   @Override
   public void onStateChanged(int state) {
      switch (this.mode) {
         case 0:
            AppListFragment appList = (AppListFragment)this.target;
            // State 0 is taken as idle. Work resumes only then, and only while the owner is at
            // least RESUMED. Any other state stops it.
            if (state == 0) {
               // Mode 0: nothing constructs it; its body needs AppListFragment.lifecycleTracker/dbHelper/getTracker, held nowhere.
               // if (appList.lifecycleTracker.state.isAtLeast(LifecycleState.RESUMED)) {
                  // AppDbUpdateHelper helper = AppListFragment.dbHelper;
                  // appList.getTracker().start();
               // }
            } else {
               // AppDbUpdateHelper helper = AppListFragment.dbHelper;
               // appList.getTracker().stop();
            }
            break;
         case 1:
            // Mode 1: nothing constructs it; its body needs CacheListFragment, which stays out of the build.
            // CacheListFragment cacheList = (CacheListFragment)this.target;
            if (state == 0) {
               // if (cacheList.lifecycleTracker.state.isAtLeast(LifecycleState.RESUMED)) {
                  // KProperty[] properties = CacheListFragment.delegatedProps;
                  // cacheList.getStatsModel().start();
               // }
            } else {
               // KProperty[] properties = CacheListFragment.delegatedProps;
               // cacheList.getStatsModel().stop();
            }
            break;
         case 2:
            // Mode 2: nothing constructs it; its body needs TabFragment, held nowhere.
            // TabFragment tab = (TabFragment)this.target;
            if (state == 0) {
               // if (tab.lifecycleTracker.state.isAtLeast(LifecycleState.RESUMED)) {
                  // tab.loader.spinner.start();
               // }
            } else {
               // tab.loader.spinner.stop();
            }
            break;
         case 4:
            RootFuncWnd wnd = (RootFuncWnd)this.target;
            // Receives the scroll state, not a pixel offset.
            wnd.mScrollOffset = state;
            if (state == 0) {
               if (wnd.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                  wnd.mImageLoader.resumeRequests();
               }
            } else {
               wnd.mImageLoader.pauseRequests();
            }
            break;
         default:
            break;
      }

   }
}
