/*
 * Listens for three broadcast actions for a FreeAllCacheWnd window that it holds, and updates that
 * window in response. Status updates refresh its views. A finished cache clear sets the status
 * text, starts a size recalculation if none is running, and refreshes. An auto-clear finish brings
 * the window back to the front and runs its auto-clear.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorsaza.gphone.app2sd.R;

import unnamed.ActivityNavigator;
import unnamed.Logger2;
import unnamed.CacheSizeReader;

public final class CacheActionReceiver extends BroadcastReceiver {
	public final FreeAllCacheWnd freeAllCacheWnd;

	public CacheActionReceiver(FreeAllCacheWnd freeAllCacheWnd) {
		this.freeAllCacheWnd = freeAllCacheWnd;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Broadcasts without an action are ignored.
		if (action == null) {
			return;
		}
		
		if ("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
			// A missing extra reads as 0, so only a non-zero status causes a refresh.
			int status = intent.getIntExtra("su", 0);
			if (status != 0) {
				freeAllCacheWnd.refreshViews();
			}
		} else if ("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished".equals(action)) {
			FreeAllCacheWnd.CacheProgressDialog.dismissStaleDialog(freeAllCacheWnd);

			freeAllCacheWnd.statusText = freeAllCacheWnd.getString(R.string.status_clear_all_cache_finished);
			freeAllCacheWnd.autoPanelVisible = true;
			Logger2.log(freeAllCacheWnd, "request to get pkgs size: clear cache finished");
			// The recalculation and its toast are skipped while a calculation is already running,
			// so repeated finish broadcasts never start two at once.
			if (!CacheSizeReader.isCalcRunning()) {
				ActivityNavigator.showToast(freeAllCacheWnd, R.string.toast_recalc_app_size, Toast.LENGTH_LONG);
				CacheSizeReader.startCalcAll(freeAllCacheWnd);
			}
			freeAllCacheWnd.refreshViews();
		} else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action) && freeAllCacheWnd.returnedFromStorageSetting) {
			boolean success = intent.getBooleanExtra("sc", false);
			Logger2.log(context, "acs.ACTION_FINISHED received, " + (success ? "succ" : "fail"));
			//bring freeAllCacheWnd to TOP
			Intent newIntent = new Intent(freeAllCacheWnd, FreeAllCacheWnd.class);
			// With CLEAR_TOP and SINGLE_TOP, activities above an existing FreeAllCacheWnd are
			// finished and that instance gets the intent, instead of a new copy being stacked.
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			freeAllCacheWnd.startActivity(newIntent);
			freeAllCacheWnd.runAutoClear();
		}
	}
}
