/*
 * Builds a snapshot of one installed package from PackageManager data: flags, label, version and
 * installer details, whether it can move to other storage, and a bitmask of manifest features. The
 * constructor runs every package query once. Size fields start at -1, and the size getters count
 * any value at or below 0 as 0. Several checks (home app, launch intent, uninstallable, launcher)
 * run on first call and keep their result in instance fields. Reflective members, the platform
 * signature and startup values are kept in static fields shared by all instances. loadLabel stores
 * labels in a shared LabelCache, so later lookups skip PackageManager.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppItem {
	/**
	 * Process-wide values shared by all instances: -1 and Integer.MIN_VALUE mean "not read yet",
	 * and a reflective member stays null after a failed lookup, so the lookup is tried again on
	 * the next use.
	 */
	public static int sdkVersion = -1;
	public static int cachedFlags = Integer.MIN_VALUE;
	public static Method forwardLockedMethod;
	public static Field privateFlagsField;

	/**
	 * Adds internal data, cache and code, plus external data, external cache and media only when
	 * external is set; parts at or below 0 count as 0, e.g. data 10, cache -1, code 5 gives 15.
	 */
	public final long getTotalSize(boolean external) {
		long sz = (dataSize <= 0l) ? 0l : dataSize;
		if (cacheSize > 0l) {
			sz += cacheSize;
		}
		if (codeSize > 0l) {
			sz += codeSize;
		}
		if (external) {
			if (externalDataSize > 0l) {
				sz += externalDataSize;
			}
			if (externalCacheSize > 0l) {
				sz += externalCacheSize;
			}
			if (mediaSize > 0l) {
				sz += mediaSize;
			}
		}

		return sz;
	}

	/**
	 * The code size (the apk), 0 while unmeasured; external adds nothing, code is never external.
	 */
	public final long getCodeSize(boolean external) {
		return (codeSize <= 0l) ? 0l : codeSize;
	}

	/**
	 * The data size, with the external data when external is set; unmeasured parts count 0.
	 */
	public final long getDataSize(boolean external) {
		long sz = (dataSize <= 0l) ? 0l : dataSize;
		if (external && externalDataSize > 0l) {
			sz += externalDataSize;
		}
		return sz;
	}

	/**
	 * The cache size, with the external cache when external is set; unmeasured parts count 0.
	 */
	public final long getCacheSize(boolean external) {
		long sz = (cacheSize <= 0l) ? 0l : cacheSize;
		if (external && externalCacheSize > 0l) {
			sz += externalCacheSize;
		}
		return sz;
	}

	public final long getSize(boolean media, boolean ignoreAdData) {
		ViewNamePair adSize = AdUnitCheck.getSizes(packageName);

		long sz = 0;
		if (dataSize > 0) {
			// With ignoreAdData, data counts only above 100 * 1024 = 102400 bytes and only when
			// AdUnitCheck has no sizes for the package or the first size does not match; e.g.
			// 50000 bytes gives 0.
			if (!ignoreAdData) {
				sz = dataSize;
			} else if ((dataSize > 100 * 1024)
					&& ((null == adSize) || !AdUnitCheck.matches(dataSize, (Long) adSize.first))) {
				sz = dataSize;
			}
		}
		if (media && mediaSize > 0) {
			// Without ignoreAdData the media is added and the sum returned at once; the ignore
			// path uses the same 102400-byte floor, checked against the second size.
			if (!ignoreAdData) {
				return sz + mediaSize;
			} else if ((mediaSize > 100 * 1024)
					&& ((null == adSize) || !AdUnitCheck.matches(mediaSize, (Long) adSize.second))) {
				sz += mediaSize;
			}
		}

		return sz;
	}

	public final boolean isHomeApp(PackageManager pm) {
		// Tri-state cache: 0 not checked yet, 1 yes, -1 no, so HomeAppCheck runs at most once per
		// instance.
		if (0 == launchIntentState) {
			if (HomeAppCheck.isHomeApp(pm, packageName)) {
				launchIntentState = 1;
			} else {
				launchIntentState = -1;
			}
		}

		return 1 == launchIntentState;
	}

	public final boolean hasLaunchIntent(PackageManager pm) {
		// Same tri-state scheme: getLaunchIntentForPackage is asked once, and a non-null intent
		// stores 1.
		if (0 == launchCheckState) {
			if (null != pm.getLaunchIntentForPackage(packageName)) {
				launchCheckState = 1;
			} else {
				launchCheckState = -1;
			}
		}

		return 1 == launchCheckState;
	}

	public byte launchCheckState;

	public byte launchIntentState;
	public Boolean homeLauncherCache;

	/**
	 * All six sizes hold -1 until set (see resetSizes).
	 */
	public long dataSize;
	public long cacheSize;
	public long codeSize;
	public long externalDataSize;
	public long externalCacheSize;
	public long mediaSize;
	public Long sizeOverride = null;
	public final boolean system;
	public boolean updatedSystem;
	/**
	 * True for non-system apps and for updated system apps; movableToSd holds the separate
	 * storage-move result.
	 */
	final public boolean movable;
	public boolean movableToSd;
	public boolean hasDefaultLocation;
	public final boolean systemApp;
	public final boolean supportsExternal;
	public boolean forceExternal;
	public boolean enabled;
	public String label;
	public final String packageName;
	public final long versionCode;
	/**
	 * Null until isUninstallable first runs.
	 */
	public Boolean uninstallable;
	public final long targetSdkVersion;
	public final String installerPackage;
	public final long lastUpdateTime;
	public final long firstInstallTime;
	public final String versionName;
	public final String installerLabel;

	public final boolean isMovable() {
		InitGuard.ensure();
		return movableToSd;
	}

	public ApplicationInfo appInfo;

	/**
	 * Filled in the constructor only when movableToSd is true; each bit comes from one manifest
	 * check there.
	 */
	public int permissionFlags;

	public AppItem(PackageManager pm, String pkg, ApplicationInfo ai) {
		this(pm, pkg, ai, runInitGuard());
	}

	// Runs the init guard before delegating; always yields 0 for the last argument.
	private static int runInitGuard() {
		InitGuard.ensure();
		return 0;
	}

	public final void resetSizes() {
		codeSize = -1;
		dataSize = -1;
		cacheSize = -1;
		externalDataSize = -1;
		externalCacheSize = -1;
		mediaSize = -1;
	}

	public AppItem(PackageManager pm, String pkg, ApplicationInfo ai, int imageSize) {
		// Static values are read once for all instances; the sentinels mark them unread.
		if (Integer.MIN_VALUE == cachedFlags) {
			cachedFlags = FlagReader.read();
		}
		if (sdkVersion < 0) {
			sdkVersion = Build.VERSION.SDK_INT;
		}
		resetSizes();

		appInfo = ai;
		// A null ApplicationInfo counts as enabled, while each flag-based field below comes out
		// false for it.
		enabled = !(null != ai && !ai.enabled);
		system = (ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
		updatedSystem = (ai != null && (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
		supportsExternal = AppInfoUtils.isArchived(ai);
		movable = (ai != null && (((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				|| ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)));
		systemApp = (ai != null && ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
		// Result discarded; the call looks up and stores the static reflective member that
		// isForwardLocked reads later.
		isForwardLocked(ai);
		packageName = pkg;
		final Context ctx = AlertBuilder.getContext();
		final String labelStr = loadLabel(ctx, pm, ai, pkg);
		// Non-movable apps get a "*" suffix and movable system apps a "#" suffix.
		label = decorateLabel(labelStr, movable, systemApp);

		movableToSd = false;
		// With a null ApplicationInfo, movableToSd stays false.
		if (ai != null) {
			final int flags = ai.flags;
			forceExternal = (flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
			// Apps already flagged for external storage are movable with no further checks.
			if (forceExternal) {
				movableToSd = true;
			} else {
				boolean canInstToExt = ComposeCache.canInstallExternal(AlertBuilder.getContext());

				// A non-null VolumeUtils.getVolumePath(false) selects the volume-list check; otherwise
				// install location and preferences decide.
				if (VolumeUtils.getVolumePath(false) != null) {
					// Looked up once into the static field; on failure it is logged and stays
					// null, which gives an empty volume list.
					if (PackageUtils.getUserIdMethod == null) {
						try {
							PackageUtils.getUserIdMethod = PackageManager.class
									.getDeclaredMethod("getPackageCandidateVolumes",
											new Class[]{ApplicationInfo.class});
						} catch (NoSuchMethodException e) {
							ErrorLog.log(ActivityChecker.getContext(),
									"PackageManager.getPackageCandidateVolumes() not found");
						}
					}

					List<?> volumes;
					if (PackageUtils.getUserIdMethod != null) {
						try {
							Object ret = PackageUtils.getUserIdMethod.invoke(pm, ai);
							// A result that is not a List gives an empty list, so movableToSd ends
							// false.
							if (ret instanceof List<?>) {
								volumes = (List<?>) ret;
							} else {
								volumes = new ArrayList<>();
							}
						} catch (Exception e) {
							// collect the candidate volumes by hand
							Context volCtx = ActivityChecker.getContext();
							StorageManager storageMgr = (StorageManager) volCtx
									.getSystemService(Context.STORAGE_SERVICE);

							if (PackageUtils.setInstallLocationMethod == null) {
								try {
									PackageUtils.setInstallLocationMethod = PackageManager.class
											.getDeclaredMethod("getPackageCurrentVolume",
													new Class[]{ApplicationInfo.class});
								} catch (NoSuchMethodException e2) {
									ErrorLog.log(ActivityChecker.getContext(),
											"PackageManager.getPackageCurrentVolume() not found");
								}
							}

							// Stays null when lookup or call fails; then every volume goes through
							// the filters below.
							VolumeInfo currentVol = null;
							if (PackageUtils.setInstallLocationMethod != null) {
								try {
									currentVol = (VolumeInfo) PackageUtils.setInstallLocationMethod
											.invoke(pm, ai);
								} catch (Exception e2) {
									ActivityChecker.logError("failed to call PackageManager.getPackageCurrentVolume()", e2);
									currentVol = null;
								}
							}

							List<VolumeInfo> vols = new ArrayList<VolumeInfo>();
							for (VolumeInfo vol : StorageVolumes.getVolumes(storageMgr)) {
								// The app's current volume bypasses all filters and is always
								// added.
								if ((currentVol == null) || (!Objects.equals(vol, currentVol))) {
									boolean volCanInstToExt = ComposeCache.canInstallExternal(volCtx);
									// The private internal volume is also added unfiltered; other
									// volumes are dropped for system apps.
									if (!VolumeInfo.ID_PRIVATE_INTERNAL.equals(vol.getId())) {
										if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
											continue;
										}

										PackageInfo pi = PackageUtils.getPackageInfoSafe(pm, ai.packageName, 0L);
										// A missing PackageInfo gives -1, which equals
										// PackageInfo.INSTALL_LOCATION_UNSPECIFIED, so it is
										// treated as unspecified.
										int loc = pi != null ? pi.installLocation : -1;
										// Groups as (no external install and location
										// internal-only or unspecified) or not mounted writable;
										// either drops the volume.
										if (!volCanInstToExt && (PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY == loc || PackageInfo.INSTALL_LOCATION_UNSPECIFIED == loc)
												|| !vol.isMountedWritable()) {
											continue;
										}

										if (vol.isPrimaryPhysical()) {
											if ((ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
												continue;
											}
										} else {
											// Non-primary volumes stay only as a visible public
											// volume on an SD disk, or as a private volume.
											DiskInfo disk;
											if ((VolumeInfo.TYPE_PUBLIC != vol.getType() || !vol.isVisible()
													|| null == (disk = vol.getDisk()) || !disk.isSd())
													&& VolumeInfo.TYPE_PRIVATE != vol.getType()) {
												continue;
											}
										}
									}
								}

								vols.add(vol);
							}
							volumes = vols;
						}
					} else {
						volumes = new ArrayList<>();
					}

					// At least two candidates are needed, e.g. internal plus one SD volume gives 2
					// and movable, the current volume alone gives 1 and not.
					movableToSd = volumes.size() > 1;

					// A candidate non-system app without the external-install setting is still
					// refused when its manifest location is unspecified or its package info is
					// missing (-1).
					if (movableToSd
							&& (flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !canInstToExt) {
						PackageInfo pi = PackageUtils.getPackageInfoSafe(pm, ai.packageName, PackageUtils.highBitMask);
						if (PackageInfo.INSTALL_LOCATION_UNSPECIFIED == (pi != null ? pi.installLocation : -1)) {
							movableToSd = false;
						}
					}
				} else {
					// Without a volume path, only non-system apps qualify, and forward-locked ones
					// are excluded when the preference is on; they move if external install is
					// allowed or the manifest says prefer-external or auto.
					boolean ignoreLocked = PrefsWnd.isIgnoreLockApps();
					boolean notSystem = (flags & ApplicationInfo.FLAG_SYSTEM) == 0;
					if (ignoreLocked ? !isForwardLocked(ai) && notSystem : notSystem) {
						if (canInstToExt) {
							movableToSd = true;
						} else {
							PackageInfo pi = PackageUtils.getPackageInfoSafe(pm, ai.packageName, PackageUtils.highBitMask);
							int loc = pi != null ? pi.installLocation : -1;
							if (PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL == loc
									|| PackageInfo.INSTALL_LOCATION_AUTO == loc) {
								movableToSd = true;
							}
						}
					}
				}
			}
		}

		hasDefaultLocation = false;
		// True only for movable apps with external install allowed and a location of internal-only
		// or unspecified; a null ai uses 0, INSTALL_LOCATION_AUTO, which gives false.
		if (movableToSd && ComposeCache.canInstallExternal(AlertBuilder.getContext())) {
			int loc;
			if (null == ai) {
				loc = 0;
			} else {
				PackageInfo pi = PackageUtils.getPackageInfoSafe(pm, ai.packageName, PackageUtils.highBitMask);
				loc = pi != null ? pi.installLocation : -1;
			}
			hasDefaultLocation = (PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY == loc)
					|| (PackageInfo.INSTALL_LOCATION_UNSPECIFIED == loc);
		}

		PackageInfo pkgInfo = null;
		// Feature scan runs only for movable apps; its PackageInfo is reused below for version
		// data.
		if (movableToSd) {
			permissionFlags = 0;
			// receivers, services, meta-data and requested permissions
			pkgInfo = PackageUtils.getPackageInfoSafe(pm, pkg, 4230L);
			if (null != pkgInfo) {
				if (null != pkgInfo.requestedPermissions) {
					for (String perm : pkgInfo.requestedPermissions) {
						if (null == perm) continue;

						// Bit 0x20; stops at the first match.
						if (perm.equals(Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
							permissionFlags |= 0x20;
							break;
						}
					}
				}

				// Appwidget-provider meta-data sets 0x01 and a BIND_DEVICE_ADMIN permission sets
				// 0x40; the loop ends once both are set (0x41).
				if (null != pkgInfo.receivers)
					for (ActivityInfo recv : pkgInfo.receivers) {
						boolean wallpaper = null != recv.metaData
								&& recv.metaData.containsKey("android.appwidget.provider");
						boolean devAdmin = (null != recv.permission)
								&& recv.permission.equals(Manifest.permission.BIND_DEVICE_ADMIN);

						if (wallpaper) {
							permissionFlags |= 0x01;
						}
						if (devAdmin) {
							permissionFlags |= 0x40;
						}

						if ((permissionFlags & 0x41) == 0x41) {
							break;
						}
					}

				if (null != pkgInfo.services)
					for (ServiceInfo svc : pkgInfo.services) {
						if (null == svc.metaData) {
							continue;
						}

						boolean wallpaper = svc.metaData.containsKey("android.service.wallpaper");
						boolean inputMethod = svc.metaData.containsKey("android.view.im");
						boolean auth = svc.metaData.containsKey("android.accounts.AccountAuthenticator");
						boolean syncAdapter = svc.metaData.containsKey("android.content.SyncAdapter");

						if (wallpaper) {
							permissionFlags |= 0x04;
						}
						if (inputMethod) {
							permissionFlags |= 0x10;
						}
						if (auth) {
							permissionFlags |= 0x80;
						}
						if (syncAdapter) {
							permissionFlags |= 0x100;
						}

						if ((permissionFlags & 0x194) == 0x194) {
							break;
						}
					}

				// Bit 0x08 is set when the package resolves an activity for this action.
				Intent starter = new Intent("android.intent.action.CREATE_LIVE_FOLDER");
				starter.setPackage(pkg);
				if (null != pm.resolveActivity(starter, 0)) {
					permissionFlags |= 0x08;
				}
			}
		}

		// Locals gather values so each final field is assigned exactly once, falling back to 0 or
		// null when no PackageInfo is found.
		long versionCd = 0;
		String versionNameInternal = null;
		long lastUpdateInternal = 0;
		long firstInstallInternal = 0;

		if (null == pkgInfo) {
			pkgInfo = PackageUtils.getPackageInfoSafe(pm, packageName, PackageUtils.highBitMask);
		}

		long targetSdkVersionInternal = 0;
		if (null != pkgInfo) {
			versionCd = SignatureHelper.getVersionCode(pkgInfo);
			lastUpdateInternal = pkgInfo.lastUpdateTime;
			firstInstallInternal = pkgInfo.firstInstallTime;
			// Empty string when the package has no versionName, null when no PackageInfo was
			// found.
			versionNameInternal = pkgInfo.versionName != null ? pkgInfo.versionName : "";
			targetSdkVersionInternal = SignatureHelper.getTargetSdkVersion(pkgInfo);
		}
		versionCode = versionCd;
		lastUpdateTime = lastUpdateInternal;
		firstInstallTime = firstInstallInternal;
		versionName = versionNameInternal;
		targetSdkVersion = targetSdkVersionInternal;

		// An empty installer becomes null; an exception after the lookup keeps the installer but
		// leaves the label empty.
		String installer = null;
		String installerLbl = "";
		try {
			installer = pm.getInstallerPackageName(packageName);
			if (TextUtils.isEmpty(installer)) {
				installer = null;
			}
			if (null != installer) {
				ApplicationInfo installerAi = PackageUtils.getApplicationInfoSafe(pm, installer, PackageUtils.highBitMask);
				installerLbl = loadLabel(ctx, pm, installerAi, installer);
			}
		} catch (Exception ignore) {
		}

		this.installerPackage = installer;
		this.installerLabel = installerLbl;
	}

	/**
	 * Returns the cached label for pkg, or loads it, falls back to the package name on any
	 * Throwable and to R.string.na when empty, then stores it.
	 */
	public static String loadLabel(Context ctx, PackageManager pm, ApplicationInfo ai,
			String pkg) {
		if (null == LabelCache.instance) {
			// Double-checked creation of the shared cache, built from the application context.
			synchronized (LabelCache.class) {
				if (null == LabelCache.instance) {
					LabelCache.instance = new LabelCache(ctx.getApplicationContext());
				}
			}
		}
		LabelCache cache = LabelCache.instance;
		String label;
		// Reads and writes lock the cache instance; a hit returns without asking PackageManager.
		synchronized (cache) {
			label = cache.prefs.get(pkg, null);
		}
		if (label != null) {
			return label;
		}

		if (null != ai) {
			try {
				label = ai.loadLabel(pm).toString();
			} catch (Throwable e) {
				label = pkg;
			}
		} else {
			label = pkg;
		}
		if (TextUtils.isEmpty(label)) {
			label = ctx.getString(R.string.na);
		}

		synchronized (cache) {
			PrefEditor editor = cache.editor;
			// The editor is created on the first write and kept on the cache for later writes.
			if (null == editor) {
				editor = cache.editor = new PrefEditor(cache.prefs);
			}
			editor.put(pkg, null == label ? pkg : label);
			cache.save();
		}
		return label;
	}

	public static boolean isForwardLocked(ApplicationInfo ai) {
		boolean locked = false;

		if (null != ai) {
			Exception ex = null;

			// ArchivalSupport.isAvailable picks between reading the privateFlags field and calling
			// isForwardLocked(); any reflective failure leaves false.
			if (ArchivalSupport.isAvailable()) {
				if (null == privateFlagsField) {
					try {
						privateFlagsField = ApplicationInfo.class.getDeclaredField("privateFlags");
						privateFlagsField.setAccessible(true);
					} catch (Exception e) {
						ex = e;
					}
				}
			} else {
				if (null == forwardLockedMethod) {
					try {
						Method m = ApplicationInfo.class.getMethod("isForwardLocked");
						forwardLockedMethod = m;
					} catch (Exception e) {
						ex = e;
					}
				}
			}

			if (ArchivalSupport.isAvailable()) {
				if (privateFlagsField != null) {
					try {
						// forward-lock bit of privateFlags
						locked = (((Integer) privateFlagsField.get(ai)) & 4) != 0;
					} catch (Exception e) {
						ex = e;
					}
				}
			} else {
				if (forwardLockedMethod != null) {
					try {
						locked = (Boolean) forwardLockedMethod.invoke((Object) ai);
					} catch (Exception e) {
						ex = e;
					}
				}
			}
		}

		return locked;
	}

	/**
	 * E.g. "Maps" from a non-updated system app becomes "Maps*", from an updated one "Maps#".
	 */
	public static String decorateLabel(String label, boolean movable, boolean systemApp) {
		if (!movable) {
			return StringUtils2.concat(label, "*");
		}
		return systemApp ? StringUtils2.concat(label, "#") : label;
	}

	/**
	 * Returns null when no ApplicationInfo is found for pkg.
	 */
	public static AppItem fromPackage(Context ctx, String pkg) {
		PackageManager pm = ctx.getPackageManager();
		ApplicationInfo ai = PackageUtils.getApplicationInfoSafe(pm, pkg, 0L);
		if (null != ai) {
			return new AppItem(pm, pkg, ai);
		}

		return null;
	}

	/**
	 * Whether the details page offers switching the app's enabled state (opt_lch, ToggleClick kind 1):
	 * every app but this one.
	 */
	public final boolean getCanToggle() {
		return !packageName.equals(AlertBuilder.getContext().getPackageName());
	}

	public final boolean isUninstallable() {
		// Computed once: false with no appInfo, for an active device admin, or for a package in
		// UninstallExclusions.
		if (null == uninstallable) {
			boolean removable = false;
			if (null != appInfo) {
				DevicePolicyManager dpm = (DevicePolicyManager) AlertBuilder.getContext()
						.getSystemService(Context.DEVICE_POLICY_SERVICE);
				if (!DeviceAdmins.isActiveAdmin(dpm, appInfo.packageName)) {
					boolean excluded;
					synchronized (UninstallExclusions.lock) {
						excluded = UninstallExclusions.packages.contains(appInfo.packageName);
					}
					if (!excluded) {
						removable = true;
					}
				}
			}
			uninstallable = removable;
		}

		return uninstallable;
	}

	/**
	 * Cache size, plus external cache when includeMedia is set; parts at or below 0 count as 0.
	 */
	public final long getExternalSize(boolean includeMedia) {
		long sz = (cacheSize <= 0l) ? 0l : cacheSize;
		if (includeMedia && externalCacheSize > 0l) {
			sz += externalCacheSize;
		}

		return sz;
	}

	/**
	 * Code size, plus external data when includeExternal is set; parts at or below 0 count as 0.
	 */
	public final long getInternalSize(boolean includeExternal) {
		long sz = (codeSize <= 0l) ? 0l : codeSize;
		if (externalDataSize > 0l && includeExternal) {
			sz += externalDataSize;
		}

		return sz;
	}

	public final boolean isAccessibilityService(PackageManager pm) {
		// Only the PackageUtils check is cached; the two overrides below run on every call and
		// write false into the field, so once false it stays false.
		if (null == accessibilityService) {
			accessibilityService = PackageUtils.checkPackageFlag(pm, packageName);
		}

		if (DeviceAdmins.isActiveAdmin((DevicePolicyManager) AlertBuilder.getContext()
				.getSystemService(Context.DEVICE_POLICY_SERVICE), packageName)) {
			accessibilityService = false;
		}

		Context ctx = AlertBuilder.getContext();
		List<AccessibilityServiceInfo> enabledServices = ctx.getSystemService(AccessibilityManager.class)
				.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
		for (AccessibilityServiceInfo field : enabledServices) {
			ComponentInfo info = null;
			ResolveInfo resolveInfo = field.getResolveInfo();
			// The component is taken from serviceInfo, then providerInfo, then activityInfo.
			if (null != resolveInfo) {
				info = resolveInfo.serviceInfo;
				if (null == info) {
					info = resolveInfo.providerInfo;
				}
				if (null == info) {
					info = resolveInfo.activityInfo;
				}
			}

			String svcPkg = null != info ? info.packageName : null;
			if (packageName.equals(svcPkg)) {
				accessibilityService = false;
				break;
			}
		}

		return accessibilityService;
	}

	public Boolean accessibilityService;

	public final boolean isHomeLauncher(PackageManager pm) {
		// Result cached in homeLauncherCache after the first call.
		if (null != homeLauncherCache) {
			return homeLauncherCache;
		}

		boolean homeLauncher = false;

		// A one-pass loop used as a chain of exits; each break leaves the result false.
		do {
			if (!system || null == appInfo || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				break;
			}

			// Platform signature from package "android", shared statically and fetched again while
			// null.
			Signature androidsig = LocalReader.platformSignature;
			if (androidsig == null) {
				androidsig = SignatureHelper.getSignature(pm, "android");
				LocalReader.platformSignature = androidsig;
			}
			// Apps signed like the platform are excluded.
			if ((androidsig != null) && androidsig.equals(
					SignatureHelper.getSignature(pm, appInfo.packageName))) {
				break;
			}

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setPackage(appInfo.packageName);

			List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
			// Apps that have a HOME activity are excluded.
			if ((null != list) && (list.size() > 0)) {
				break;
			}

			if (DeviceAdmins.isActiveAdmin((DevicePolicyManager) AlertBuilder.getContext()
					.getSystemService(Context.DEVICE_POLICY_SERVICE), appInfo.packageName)) {
				break;
			}

			boolean excluded;
			synchronized (LauncherExclusions.lock) {
				excluded = LauncherExclusions.packages.contains(appInfo.packageName);
			}
			if (excluded) {
				break;
			}

			homeLauncher = true;
		} while (false);

		homeLauncherCache = homeLauncher;
		return homeLauncher;
	}
}
