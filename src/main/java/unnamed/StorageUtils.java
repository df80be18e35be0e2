/*
 * Static helpers for storage and memory: free and total bytes of the data partition, free space
 * summed over storage volumes, removable volume paths, per-app external roots, a scoped-storage
 * access check, and a reader that picks a mounted device and its path out of mount table lines.
 * The mount lookup uses strings resolved by initPaths, so readMountsFile and findMountEntry call
 * it first. The size helpers return 0 when StatFs throws, and the path helpers return null when
 * nothing is found.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** File system helpers. */
public abstract class StorageUtils {
    /**
     * The package-change handler the receiver hands broadcasts to; set by the application at its
     * start, null until then.
     */
    public static AutoMoveHelper autoMoveHelper;

    /**
     * Taken from the APEX_ROOT environment variable, or /apex when it is unset, and fixed once the
     * class loads.
     */
    public static final File apexRoot;

    static {
        String env = System.getenv("APEX_ROOT");
        apexRoot = env == null ? new File("/apex") : new File(env);
    }

    /**
     * All five are filled by initPaths and stay null until it runs.
     */
    public static String volumePrefix;
    public static String devicePrefix;
    public static String mountsFilePath;
    public static String mountTag;
    public static String fieldSeparator;

    /**
     * Resolves the lookup strings once.
     */
    public static void initPaths() {
        // mountTag also marks that initialization is done; if resolve returns null for it, the
        // whole lookup runs again on the next call.
        if (mountTag != null) {
            return;
        }
        String securePrefix = Activity.class.getName();
        mountTag = KeyedStrings.resolve("", securePrefix);
        devicePrefix = KeyedStrings.resolve("", securePrefix);
        fieldSeparator = KeyedStrings.resolve("", securePrefix);
        volumePrefix = KeyedStrings.resolve("", securePrefix);
        KeyedStrings.resolve("", securePrefix);
        KeyedStrings.resolve("", securePrefix);
        KeyedStrings.resolve("", securePrefix);
        mountsFilePath = KeyedStrings.resolve("", securePrefix);
    }

    /**
     * Both branches give bytes: with caulk false, 1,000 available blocks of 4,096 bytes give
     * 4,096,000. Any Throwable gives 0, so 0 can mean either a full partition or a failure.
     */
    public static long getFreeDataSpace(boolean caulk) {
        long freeSpace;
        try {
            File file = Environment.getDataDirectory();
            StatFs statFS = new StatFs(file.getPath());
            if (caulk) {
                freeSpace = PlatformUtils.statBytes(statFS);
            } else {
                freeSpace = statFS.getAvailableBlocksLong() * statFS.getBlockSizeLong();
            }
        } catch (Throwable t) {
            freeSpace = 0;
        }
        return freeSpace;
    }

    /** The data partition's total bytes: the total twin of getFreeDataSpace. */
    public static long totalSpace(boolean caulk) {
        // caulk true uses StatFs.getTotalBytes; false multiplies block count by block size, and
        // any Throwable gives 0.
        long totalSpace;
        try {
            File file = Environment.getDataDirectory();
            StatFs statFS = new StatFs(file.getPath());
            if (caulk) {
                totalSpace = statFS.getTotalBytes();
            } else {
                totalSpace = statFS.getBlockCountLong() * statFS.getBlockSizeLong();
            }
        } catch (Throwable t) {
            totalSpace = 0;
        }
        return totalSpace;
    }

    /** The memory the system reports available to apps now (ActivityManager.MemoryInfo.availMem). */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * Adds the File.getFreeSpace of every listed volume path to the data partition's free bytes; a
     * volume with no path adds nothing.
     */
    public static long getTotalFreeSpace(Context context) {
        long freeDataSpace = getFreeDataSpace(false);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        ArrayList<VolumeInfo> storageVolumes = StorageVolumes.listVolumes(storageManager);
        int storageVolumeCount = storageVolumes.size();
        for (int i = 0; i < storageVolumeCount; i++) {
            VolumeInfo storageVolume = storageVolumes.get(i);
            File file = storageVolume.getPath();
            if (file != null) {
                freeDataSpace += file.getFreeSpace();
            }
        }
        return freeDataSpace;
    }

    /**
     * Returns a two-element array: a Boolean telling whether a device entry was chosen, and that
     * device's path string or null. When the mounts file cannot be read it falls back to
     * Base642.collect, and returns null if that also gives nothing.
     */
    public static Object[] findMountEntry() {
        ArrayList<String> strings = readMountsFile();
        String mountedVolumePath = null;
        if (strings == null) {
            initPaths();
            ArrayList<String> res = Base642.collect(new String[]{mountTag});
            if (res != null) {
                strings = res;
            } else {
                strings = null;
            }
            if (strings == null)
                return null;
        }

        // Null entries become empty strings and every entry is trimmed, because the fallback list
        // is not trimmed the way readMountsFile trims its lines.
        int stringsSize = strings.size();
        for (int i = 0; i < stringsSize; i++) {
            String string = strings.get(i);
            if (string == null) {
                string = "";
            }
            strings.set(i, string.trim());
        }

        // unused becomes true once any line starts with secondaryDevPrefix, and only then do the
        // two fallback passes run.
        boolean unused = false;
        String fstypeToLookFor = fieldSeparator;
        String primaryDevPrefix = devicePrefix;
        String secondaryDevPrefix = volumePrefix;
        String mountedVolume = null;
        // First pass: a line is taken when its first space-separated field starts with
        // primaryDevPrefix and its second field equals fstypeToLookFor. For "abc def ghi",
        // nextSpace is 3, t is "abc", the search resumes at 4, mountIndex is 7 and the second
        // field is "def".
        for (String string : strings) {
            if (!unused) {
                if (string.startsWith(secondaryDevPrefix)) {
                    unused = true;
                }
            }
            int fstypeIndex = string.indexOf(fstypeToLookFor);
            // Requiring the token after the first character is a quick filter before the fields
            // are split.
            if (fstypeIndex > 0) {
                int nextSpace = string.indexOf(' ');
                if (nextSpace > 0) {
                    // Find the mount point, set to the primary first.
                    String t = string.substring(0, nextSpace);
                    if (t.startsWith(primaryDevPrefix)) {
                        nextSpace++; // skip past next space
                        int mountIndex = string.indexOf(' ', nextSpace);
                        if (mountIndex > 0) {
                            String fileSystem = string.substring(nextSpace, mountIndex);
                            if (fileSystem.equals(fstypeToLookFor)) {
                                mountedVolume = t;
                                break; // found mount point
                            }
                        }
                    }
                }
            }
        }

        // Second pass: takes the first field of the first line starting with primaryDevPrefix,
        // whatever its second field is.
        if (mountedVolume == null && unused) {
            for (String string : strings) {
                if (string.startsWith(primaryDevPrefix)) {
                    int nextSpace = string.indexOf(' ');
                    if (nextSpace > 0) {
                        mountedVolume = string.substring(0, nextSpace);
                        break;
                    }
                }
            }
        }

        // Third pass repeats the first-pass test with secondaryDevPrefix; it runs only when no
        // primary-prefixed line containing a space was found.
        if (mountedVolume == null && unused) {
            for (String string : strings) {
                int fstypeIndex = string.indexOf(fstypeToLookFor);
                if (fstypeIndex > 0) {
                    int nextSpace = string.indexOf(' ');
                    if (nextSpace > 0) {
                        // Find the mount point, set to the secondary.
                        String t = string.substring(0, nextSpace);
                        if (t.startsWith(secondaryDevPrefix)) {
                            nextSpace++; // skip past next space
                            int mountIndex = string.indexOf(' ', nextSpace);
                            if (mountIndex > 0) {
                                String fileSystem = string.substring(nextSpace, mountIndex);
                                if (fileSystem.equals(fstypeToLookFor)) {
                                    mountedVolume = t;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Final pass: the first line starting with the chosen device supplies its second field as
        // the path, unless that field equals fstypeToLookFor, in which case later lines are tried.
        if (mountedVolume != null) {
            for (String string : strings) {
                if (string.startsWith(mountedVolume)) {
                    int nextSpace = string.indexOf(' ');
                    if (nextSpace > 0) {
                        nextSpace++; // skip past next space
                        int secondaryIndex = string.indexOf(' ', nextSpace);
                        if (secondaryIndex > 0) {
                            String secondaryMountPoint = string.substring(nextSpace, secondaryIndex);
                            if (!secondaryMountPoint.equals(fstypeToLookFor)) {
                                mountedVolumePath = secondaryMountPoint;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The found flag is autoboxed to Boolean, so callers read element 0 as a Boolean and
        // element 1 as a String or null.
        return new Object[]{mountedVolume != null, mountedVolumePath};
    }

    /**
     * Environment.isExternalStorageManager is consulted only on API 30 and up with a target of 30
     * or more; every device below API 29, and API 29 with a target below 29, gets true.
     */
    public static boolean canAccessExternalStorage(CoreApplication baseApp) {
        int targetSdk = AppInfoUtils.getTargetSdkVersion(baseApp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On 30 + devices where target SDK is also at least 30
            if (targetSdk >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            // On 30 + devices where target SDK is 29 or below, but legacy external storage is
            // requested
            return AppInfoUtils.isLegacyStorageRequested(baseApp.getApplicationInfo());
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // On 29 where target SDK is set to 29 and legacy external storage is not requested then
            // scoped storage may be applied
            if (targetSdk >= Build.VERSION_CODES.Q) {
                return AppInfoUtils.isLegacyStorageRequested(baseApp.getApplicationInfo());
            } else {
                return true;
            }
        } else {
            // For all other devices not affected by scoped storage
            return true;
        }
    }

    /**
     * Any exception while opening or reading discards the lines already read and returns null,
     * which sends findMountEntry to its fallback; the reader is closed in every case.
     */
    public static ArrayList<String> readMountsFile() {
        initPaths();
        BufferedReader reader = null;
        ArrayList<String> list = null;
        try {
            list = new ArrayList<>();
            // The list starts with the literal "file" ahead of the file's lines, and the mount
            // passes scan it like any other line.
            list.add("file");

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(mountsFilePath)));

            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines are dropped after trimming, so every kept entry has at least one
                // character.
                if (line.length() != 0) {
                    list.add(line);
                }
            }
        } catch (Exception ignored) {
            list = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored1) {
                }
            }
        }
        return list;
    }

    /**
     * The first non-empty removable volume path is used; the fixed maker paths are tried only when
     * none is found, and with caulk true a path is returned only if it exists on disk.
     */
    public static String getSecondaryStoragePath(boolean caulk) {
        String detected = null;
        String[] paths = getRemovableStoragePaths();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    detected = path;
                    break;
                }
            }
        }

        // The maker's usual SD paths are guessed only before Android 11, whose storage rules keep
        // such raw paths out of reach.
        if (detected == null && !ArchivalSupport.isAvailable()) {
            String rawManufacturer = android.os.Build.MANUFACTURER;
            String rawDeviceName = android.os.Build.DEVICE;
            String deviceName;

            if (rawDeviceName != null) {
                deviceName = rawDeviceName.toLowerCase();
            } else {
                deviceName = null;
            }

            if ("samsung".equalsIgnoreCase(rawManufacturer)) {
                if (deviceName != null && deviceName.startsWith("")) {
                    detected = "/storage/sdcard1";
                } else {
                    detected = "";
                }
            } else if ("asus".equalsIgnoreCase(rawManufacturer)) {
                if (deviceName != null && deviceName.startsWith("")) {
                    detected = "/Removable/MicroSD";
                }
            } else if ("".equalsIgnoreCase(rawManufacturer)) {
                detected = "/storage/sdcard1";
            } else if ("".equalsIgnoreCase(rawManufacturer)) {
                detected = "/sdcard2";
            } else if ("".equalsIgnoreCase(rawManufacturer)) {
                detected = "/storage/sdcard1";
            }
        }

        // Nothing detected from either the volumes or the maker checks gives null, whatever caulk
        // is.
        if (detected == null) {
            return null;
        }

        if (caulk) {
            File file = new File(detected);
            return !file.exists() ? null : detected;
        } else {
            return detected;
        }
    }

    /**
     * Cuts each app-specific external files dir just after the package name: with package
     * com.example.app, /storage/emulated/0/Android/data/com.example.app/files becomes
     * /storage/emulated/0/Android/data/com.example.app.
     */
    public static ArrayList<File> getExternalFilesRoots(Context context) {
        ArrayList<File> files = new ArrayList<>();
        File[] privateExternalFolders = context.getExternalFilesDirs(null);

        if (privateExternalFolders != null) {
            String packageName = context.getPackageName();
            for (File privateExternalFolder : privateExternalFolders) {
                // getExternalFilesDirs can hold null for a volume that is not available, so such
                // slots are skipped.
                if (privateExternalFolder == null) {
                    continue;
                }
                String path = privateExternalFolder.getAbsolutePath();
                int index = path.indexOf(packageName);
                // index > 0 skips paths where the package name is missing or sits at the very
                // start.
                if (index > 0) {
                    String base = path.substring(0, index + packageName.length());
                    files.add(new File(base));
                }
            }
        }

        return files;
    }

    /**
     * Collects paths of volumes that are public and not primary, using the context from
     * ActivityChecker; with no context or no matches it returns null rather than an empty array.
     */
    public static String[] getRemovableStoragePaths() {
        ArrayList<String> paths = null;
        CoreApplication ctx = CoreApplication.instance;
        Context context = ActivityChecker.getContext();
        if (context != null) {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            List<VolumeInfo> volumes = StorageVolumes.getVolumes(storageManager);
            for (VolumeInfo volume : volumes) {
                if (!volume.isPrimary() && volume.getType() == VolumeInfo.TYPE_PUBLIC) {
                    File file = volume.getPath();
                    if (file != null) {
                        if (paths == null) {
                            paths = new ArrayList<>();
                        }
                        paths.add(file.getPath());
                    }
                }
            }
        }
        return paths != null && paths.size() != 0 ? paths.toArray(new String[0]) : null;
    }
}
