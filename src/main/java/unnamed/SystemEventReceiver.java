/*
 * Handles several kinds of system broadcast, choosing one branch by the kind byte fixed at
 * construction. Kind 0 opens app info for a named package. Kind 1 queues a background task after
 * package installs or removals. Kind 2 takes a package-installer status callback, launches the
 * confirmation intent from the Activity or Fragment waiting on that request, then drops the
 * request. Kind 3 records the HDMI audio plug state, and every other kind responds to key-chain
 * and trust-store change broadcasts.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.MutableIntObjectMap;
import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerWnd;

import internal.J.N;

import org.chromium.net.X509Util;

public final class SystemEventReceiver extends BroadcastReceiver {

	/**
	 * Any value other than 0 to 3 falls to the default branch, the key and trust store handler.
	 */
	public final byte kind;

	public SystemEventReceiver(byte b) {
		this.kind = b;
	}

	/**
	 * The manifest's form: the batch tasker's default receiver (kind 0), which gets the ordered
	 * open-app-info broadcast when no batch tasker window takes it first.
	 */
	public SystemEventReceiver() {
		this((byte) 0);
	}

	@Override // android.content.BroadcastReceiver
	public final void onReceive(Context ctx, Intent intent) {
		switch (this.kind) {
			case 0:
				// A null intent or any other action returns without effect.
				if (!(intent == null || !BooleanChecks.areEqual(intent.getAction(), "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo"))) {
					String packageName = intent.getStringExtra("pkg");
					// A missing or empty pkg extra is ignored silently.
					if (packageName != null && packageName.length() != 0) {
						Logger2.log(ctx, "acs: default receiver receives ACTION_DIRECT_OPEN_APP_INFO for " + packageName);
						// A class-init read of the window, unused
						// int windowState = BgBatchTaskerWnd.windowState;
						AppInfo.show(packageName);
						return;
					}
					return;
				}
				return;
			case 1:
				if (ctx != null && intent != null && ctx.getResources() != null) {
					String action = intent.getAction();
					if (!TextUtils.isEmpty(action)) {
						Uri data = intent.getData();
						if (data != null && !TextUtils.isEmpty(data.getSchemeSpecificPart())) {
							boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
							// Example: PACKAGE_ADDED with REPLACING true fails the test below,
							// PACKAGE_REPLACED always passes, and PACKAGE_REMOVED with REPLACING
							// true passes only when archiving is supported and ARCHIVAL is set.
							boolean archival = SdkChecks.isArchivingSupported()
									&& intent.getBooleanExtra("android.intent.extra.ARCHIVAL", false);
							// added: only fresh installs; removed: only real removals or archiving
							if ("android.intent.action.PACKAGE_ADDED".equals(action) ? !replacing
									: "android.intent.action.PACKAGE_REPLACED".equals(action)
									|| "android.intent.action.PACKAGE_REMOVED".equals(action)
									&& (!replacing || archival)) {
								// the other version's package-change hand-off (the manifest's PkgChgRecv is the built one)
								int generation = PackageWatcher.generation;
								// The task is queued only while ServiceState reports enabled;
								// otherwise the broadcast has no effect.
								if (ServiceState.isEnabled(ctx)) {
									BackgroundExecutor.execute(new BackgroundTask((byte) 3));
								}
							}
						}
					}
				}
				return;
			case 2:
				// Holding the RequestRegistry class lock keeps this lookup and removal from
				// interleaving with other code that locks on it.
				synchronized (RequestRegistry.class) {
					if (ctx != null) {
						if (intent != null) {
							intent.getAction();
							// Integer.MIN_VALUE marks a missing id; the lookup and removal then
							// act on that key.
							int requestId = intent.getIntExtra("blPackageInstaller.id", Integer.MIN_VALUE);
							dispatch: {
								// Only status -1, pending user action, launches a prompt; any
								// other status goes straight to removing the request.
								if (intent.getIntExtra("android.content.pm.extra.STATUS", Integer.MIN_VALUE) == -1) {
									Intent prompt = ArrayDeques.getParcelableExtra(intent, "android.intent.extra.INTENT", Intent.class);
									if (prompt != null) {
										MutableIntObjectMap requests = RequestRegistry.pendingRequests;
										// open-addressing lookup of requestId, probing eight slots per group
										int hash = Integer.hashCode(requestId);
										int mixed = (hash ^ hash >>> 16) * -862048943;
										int spread = mixed ^ mixed >>> 16;
										// The low seven bits are compared with the metadata bytes,
										// and the remaining bits choose the first probe position.
										int shortHash = spread & 0x7f;
										int capacity = requests.getCapacity();
										int probe = spread >>> 7;
										int probeOffset = 0;
										while (true) {
											// Capacity serves as a mask, so the probe index wraps
											// around the table.
											int groupStart = probe & capacity;
											long[] metadata = requests.metadata;
											int wordIndex = groupStart >> 3;
											int shift = (groupStart & 7) << 3;
											// Reads eight metadata bytes from groupStart, taking
											// the upper bytes from the next long when unaligned.
											// The last mask is zero when shift is 0, because a
											// Java shift by 64 would not clear the value.
											long group = metadata[wordIndex] >>> shift | metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63;
											long matches = shortHash * 72340172838076673L ^ group;
											// Candidates carries a high bit for each byte that may
											// hold shortHash. Such bits can be false, so each one
											// is confirmed against keys.
											long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
											while (true) {
												int slot;
												if (candidates != 0L) {
													slot = (Long.numberOfTrailingZeros(candidates) >> 3) + groupStart & capacity;
													if (requests.keys[slot] != requestId) {
														// Clears the lowest candidate bit so the next one is
														// tried.
														candidates &= candidates - 1L;
														continue;
													}
												} else {
													// With no match and no empty marker in the group,
													// the probe moves on by a growing step of 8, then
													// 16, and so on. Finding an empty marker means the
													// key is absent, so slot becomes -1.
													if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
														probeOffset += 8;
														probe = groupStart + probeOffset;
														break;
													}
													slot = -1;
												}
												PendingRequest request = (PendingRequest) (slot >= 0 ? requests.values[slot] : null);
												Object host;
												if (request == null) {
													host = null;
												} else {
													// The reference may yield null, and then no prompt
													// is launched.
													host = request.hostRef.get();
												}
												if (host != null) {
													short requestCode = request.requestCode;
													// A host that is neither an Activity nor a Fragment
													// gets no launch.
													if (host instanceof Activity) {
														((Activity) host).startActivityForResult(prompt, requestCode);
													} else if (host instanceof Fragment) {
														((Fragment) host).startActivityForResult(prompt, requestCode, null);
													}
												}
												// Leaves the labelled block, skipping the crash
												// report below.
												break dispatch;
											}
										}
									}
									// Reached only when status is -1 but the intent extra is
									// missing. The report is made and removal still follows.
									NullPointerException ex = new NullPointerException("check why itForPackageInstaller is null");
									CoreApplication app = CoreApplication.instance;
									CrashReporter.report("check why itForPackageInstaller is null", ex);
								}
							}
							// Every path with a non-null context and intent removes the entry, so
							// each request id is handled at most once.
							RequestRegistry.pendingRequests.remove(requestId);
							return;
						}
						return;
					}
					return;
				}
			case 3:
				if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
					// State 0 sets mode 1 and state 1 sets mode 2. Any other value, including the
					// missing-extra default -1, leaves mode unchanged.
					switch (intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1)) {
						case 0:
							AppHelpers.mode = 1;
							break;
						case 1:
							AppHelpers.mode = 2;
							break;
					}
				}
				break;
			default:
				if (Build.VERSION.SDK_INT >= 26) {
					// TRUST_STORE_CHANGED skips to N.M6C2IQIc below. KEYCHAIN_CHANGED, and
					// KEY_ACCESS_CHANGED when the key is no longer accessible, call only
					// N.MJdorYDE.
					if (!"android.security.action.TRUST_STORE_CHANGED".equals(intent.getAction())) {
						if ("android.security.action.KEYCHAIN_CHANGED".equals(intent.getAction())) {
							N.MJdorYDE();
							return;
						}
						if ("android.security.action.KEY_ACCESS_CHANGED".equals(intent.getAction())
								&& !intent.getBooleanExtra("android.security.extra.KEY_ACCESSIBLE", false)) {
							N.MJdorYDE();
						}
						return;
					}
				} else {
					// Below API 26, STORAGE_CHANGED alone triggers both calls.
					if (!"android.security.STORAGE_CHANGED".equals(intent.getAction())) {
						return;
					}
					N.MJdorYDE();
				}
				// the trust-storage listener's verifier rebuild reads the network library's private X509Util state, held nowhere
				// CertVerifierHolder holder = X509Util._$$Nest$sfgetsCertVerifier();
				// A new verifier is taken from the factory before N.M6C2IQIc runs.
				// holder.verifier = holder.factory.supply();
				N.M6C2IQIc();
				return;
		}
	}
}
