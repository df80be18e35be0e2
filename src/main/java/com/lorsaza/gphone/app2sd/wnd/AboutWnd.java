/*
 * Shows a help or about page picked by an integer page type. onCreate maps the type to a bundled
 * HTML asset URL, many of them under a locale-dependent prefix, and passes that URL with several
 * intent extras to a Compose content host. Page type 50 is only shown when the "naf" extra is
 * nonzero, and page type 2 also clears the update notice. An interstitial ad is shown when the
 * calling component is a BaseMainActivity subclass, and analytics and the interstitial run on the
 * first fragment resume. The nested JavaScript callback runs when the page finishes loading: it
 * hides page sections according to bit flags and fills in the device name.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import unnamed.AboutContent;
import unnamed.AboutPolicy;
import unnamed.AppPrefs;
import unnamed.AnalyticsTracker;
import unnamed.AppState;
import unnamed.BaseMainActivity;
import unnamed.BillingObserver;
import unnamed.ComposeFlags;
import unnamed.ComposeHost;
import unnamed.ComposeKey;
import unnamed.IntentExtras;
import unnamed.LazyState;
import unnamed.LoadingListener;
import unnamed.PageTypeInitializer;
import unnamed.PreferenceItem;
import unnamed.StringUtils;

public final class AboutWnd extends ComposeFlags implements LoadingListener {
	/**
	 * Intent extra key whose value is the ComponentName of the caller. onCreate reads it to decide
	 * whether to show the interstitial.
	 */
	public static final String EXTRA_KEY = AboutWnd.class.getName() + ".cr";
	public static final String TAG = AboutWnd.class.getSimpleName();
	public final LazyState pageTypeHolder;

	public AboutWnd() {
		LazyState lazyState = new LazyState(new PageTypeInitializer(this, (byte) 2));
		this.pageTypeHolder = lazyState;
	}

	@Override
	public final void onAdVisibility(boolean shown) {
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Intent intent = getIntent();
		boolean z = false;
		int naf;
		if (intent != null) {
			naf = intent.getIntExtra("naf", 0);
		} else {
			naf = 0;
		}
		// A missing intent counts as naf 0, so page type 50 without a nonzero "naf" extra closes
		// immediately.
		if (getPageType() == 50 && naf == 0) {
			finish();
			return;
		}
		Intent intent1 = getIntent();
		String naanExtra = intent1 != null ? intent1.getStringExtra("naan") : null;
		Intent intent2 = getIntent();
		String napnExtra = intent2 != null ? intent2.getStringExtra("napn") : null;
		Intent intent3 = getIntent();
		boolean sbExtra = intent3 != null ? intent3.getBooleanExtra("sb", false) : z;
		int pageType = getPageType();
		String url;
		// Types 1, 50 and 4 to 9 use the locale-dependent prefix, while 2 and 10 to 13 use fixed
		// asset paths, some with fragment anchors. Any other value falls through to about.htm; for
		// example, type 3 loads the prefix plus "about.htm".
		if (pageType != 1) {
			if (pageType != 2) {
				if (pageType != 50) {
					switch (pageType) {
						case 4:
							url = AboutPolicy.localeAssetUrl(this).concat("app_mgr.htm");
							break;
						case 5:
							url = AboutPolicy.localeAssetUrl(this).concat("move_apps.htm");
							break;
						case 6:
							url = AboutPolicy.localeAssetUrl(this).concat("hide_apps.htm");
							break;
						case 7:
							url = AboutPolicy.localeAssetUrl(this).concat("freeze_apps.htm");
							break;
						case 8:
							url = AboutPolicy.localeAssetUrl(this).concat("archive_apps.htm");
							break;
						case 9:
							url = AboutPolicy.localeAssetUrl(this).concat("free_pro.htm");
							break;
						case 10:
							url = "file:///android_asset/oss_licenses.htm";
							break;
						case 11:
							url = "file:///android_asset/faq.htm#move_error";
							break;
						case 12:
							url = "file:///android_asset/faq.htm#legend";
							break;
						case 13:
							url = "file:///android_asset/faq.htm#advanced_protection";
							break;
						default:
							url = AboutPolicy.localeAssetUrl(this).concat("about.htm");
							break;
					}
				} else {
					url = AboutPolicy.localeAssetUrl(this).concat("no_app2sd.htm");
				}
			} else {
				String componentKey = PrefsWnd.componentKey;
				// Opening the what's-new page counts as having seen the update notice.
				AppPrefs.clearUpdateNotice(this);
				url = "file:///android_asset/whats_new.htm";
			}
		} else {
			url = AboutPolicy.localeAssetUrl(this).concat("desc.htm");
		}
		AboutContent content = new AboutContent(this,
				sbExtra,
				napnExtra,
				naf,
				naanExtra,
				url,
				(byte) 0);
		ComposeHost.setContent(this, new ComposeKey(-385985278, true, content));
		if (AppState.flags.proEnabled.get()) {
			LicWnd.show(this);
		}

		Intent intent4 = getIntent();
		ComponentName callingAct = IntentExtras.getParcelable(intent4, EXTRA_KEY,
				ComponentName.class);
		AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
		final boolean isMainAct = AdInterstitialManager.Companion.isSubclassOf(callingAct,
				BaseMainActivity.class);
		// The interstitial is shown only when the caller is a BaseMainActivity subclass.
		if (isMainAct) {
			final AdInterstitialManager adMgr = companion.GetInstance();
			adMgr.show(this);
		}
	}

	@Override
	public final void onDestroy() {
		AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
		// The billing observer is unregistered before super.onDestroy runs.
		BillingObserver.unregister(this);
		super.onDestroy();
	}

	@Override
	public final void onResumeFragments() {
		String str = "/About";
		super.onResumeFragments();
		// Analytics are recorded on the first resume of an instance that is not recreated. Type 2
		// maps to "/About/WhatsNew", 50 to "/LowerRighIcon", and every other type to "/About".
		if (1 == GetResumeFragmentsCalledCount()) {
			if (!IsReCreated()) {
				int i = getPageType();
				switch (i) {
				case 2:
					str = "/About/WhatsNew";
					break;
				case 50:
					str = "/LowerRighIcon";
					break;
				default:
					break;
				}
				AnalyticsTracker.trackScreen(this, str);
			}
			AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
			// The interstitial runs on the first resume even for a recreated instance.
			AdInterstitialManager.Companion.showInterstitial(this);
		}
	}

	/**
	 * JavaScript bridge for the page's WebView. It holds the view to post back to, a bit mask of
	 * the sections to keep visible, and the device name to show.
	 */
	static final class MyJavaScriptCallback extends PreferenceItem {
		public final WebView view;
		public final int hiddenFlags;
		public final String deviceName;

		public MyJavaScriptCallback(WebView view, int hiddenFlags, String deviceName) {
			this.view = view;
			this.hiddenFlags = hiddenFlags;
			this.deviceName = deviceName;
		}

		/**
		 * Appends one statement that hides the element with the given id. It does not escape the
		 * name, so callers pass fixed literal ids.
		 */
		public static void hideElement(String name, StringBuilder jsBuilder) {
			StringBuilder builder = jsBuilder.append("document.getElementById('")
					.append(name)
					.append("').style.display='none';");
		}

		/**
		 * The WebView calls JavascriptInterface methods on a background thread, not the UI thread,
		 * so the built script is posted to the view instead of being run here.
		 */
		@JavascriptInterface
		public final void LoadDocCompleted() {
			StringBuilder jsBuilder = new StringBuilder(2048);
			jsBuilder.append("javascript:");
			int flags = hiddenFlags;
			// A set bit keeps its section and a clear bit hides it. For example, hiddenFlags 33
			// (1|32) keeps app_widget and boot_completed and hides the other six sections.
			if (0 == (flags & 128)) {
				hideElement("account_manager", jsBuilder);
			}
			if (0 == (flags & 1)) {
				hideElement("app_widget", jsBuilder);
			}
			if (0 == (flags & 32)) {
				hideElement("boot_completed", jsBuilder);
			}
			if (0 == (flags & 64)) {
				hideElement("device_admin", jsBuilder);
			}
			if (0 == (flags & 16)) {
				hideElement("ime", jsBuilder);
			}
			if (0 == (flags & 8)) {
				hideElement("live_folder", jsBuilder);
			}
			if (0 == (flags & 4)) {
				hideElement("live_wallpaper", jsBuilder);
			}
			if (0 == (flags & 256)) {
				hideElement("sync_adapter", jsBuilder);
			}

			// A null or empty device name leaves the name element as an empty string.
			StringBuilder builder = jsBuilder.append("document.getElementById('name').innerHTML='");
			String devName = deviceName;
			boolean devNameNotEmpty = null != devName && !StringUtils.isEmpty(devName);
			if (devNameNotEmpty) {
				// escape for the HTML and the quoted JS string
				String safeName = devName.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
						.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
				// & is replaced first so the entities added after it are not escaped again.
				// Backslashes are doubled before quotes and line breaks get their own backslashes,
				// which keeps the text inside the single-quoted JavaScript literal.
				jsBuilder.append(safeName);
			}
			builder = jsBuilder.append("';");
			Runnable jsEval = new JsEvalRunnable(this, builder);
			// Posting moves the script evaluation onto the view's UI thread.
			view.post(jsEval);
		}
	}

	public final int getPageType() {
		return ((Number) this.pageTypeHolder.getValue()).intValue();
	}

	public static final void applyLayout(BaseMainActivity baseMainActivity) {
		int naf = 0;
		AboutPolicy.startAboutActivity(baseMainActivity, naf, 6);
	}
}
