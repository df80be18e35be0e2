/*
 * Gathers static helpers for several unrelated jobs: inspecting storage volumes and external
 * storage, dumping backup counters, reporting whether apps may move to an SD card, formatting
 * dates, little-endian and zlib byte I/O, escaping bytes, and arithmetic on 32-byte field elements
 * modulo 2^255 − 19. The volume helpers all start from findWritableVolume, which takes the first
 * mounted-writable volume, and fall back to Environment queries when none exists. Field elements
 * are ten long limbs alternating 26 and 25 bits. unpackFieldElement reads them, add, subtract,
 * multiply and square combine them, multiply and square funnel 19-limb products through reduceWide
 * and carryReduce, and packFieldElement writes the canonical bytes. The date methods share two
 * static calendars, so every method that touches them is synchronized on the class.
 */
package unnamed;

import ads_mobile_sdk.as0;
import ads_mobile_sdk.bs0;
import ads_mobile_sdk.cs0;
import ads_mobile_sdk.qj0;
import ads_mobile_sdk.tr0;
import ads_mobile_sdk.ur0;
import ads_mobile_sdk.vr0;
import ads_mobile_sdk.wr0;
import ads_mobile_sdk.x81;
import ads_mobile_sdk.xr0;
import ads_mobile_sdk.yr0;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorsaza.gphone.base.app.backup.blFullBackupAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Provider;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SystemStorageUtils implements MacAlgorithm {
    /**
     * Both calendars are created lazily and reused by formatDateRange and formatTimestamp. They
     * are only touched inside those class-synchronized methods, which keeps concurrent callers
     * from overwriting each other's times.
     */
    public static GregorianCalendar referenceCalendar;
    public static GregorianCalendar eventCalendar;
    /**
     * Byte offset of each limb inside the 32-byte encoding. Together with bitShifts it places limb
     * i at bit 8*offset+shift. For example, limb 1 sits at 8*3+2 = 26 and limb 5 at 8*16+0 = 128,
     * which matches the cumulative widths 26+25+26+25+26 = 128.
     */
    public static final int[] bitOffsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Bit shift of each limb within its starting byte, paired with the offsets above.
     */
    public static final int[] bitShifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Masks 2^26−1 and 2^25−1 for even and odd limbs, picked by index & 1.
     */
    public static final int[] limbMasks = {67108863, 33554431};
    /**
     * Limb widths for even and odd limbs, indexed the same way. Ten limbs give 5*26 + 5*25 = 255
     * bits.
     */
    public static final int[] limbBits = {26, 25};
    public static final SettingKey smallPool = new SettingKey(8);
    public static final BufferPool mediumPool = new BufferPool(7);

    /**
     * Rejects any key whose length isn't exactly 32 bytes before handing it to KeyBytes.load; a
     * null key throws NullPointerException on the length check. Any throwable, including the
     * checked InvalidKeyException, is rethrown unchanged through sneakyThrow.
     */
    public SystemStorageUtils(byte[] key) {
        try {
            if (key.length != 32) {
                throw new InvalidKeyException("The key length in bytes must be 32.");
            }
            KeyBytes.load(key);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Writes the low 16 bits of value, low byte first; for example, 0x1234 becomes the bytes 0x34,
     * 0x12.
     */
    public static void writeShortLittleEndian(ByteArrayOutputStream out, int value) throws IOException {
        writeLittleEndian(out, value, 2);
    }

    /**
     * Appends a backup/restore section to sb from counters kept in the private preferences file:
     * the last restore, traditional backup and full backup times, each with its count. A stored
     * time of 0 means the event never happened and is shown as "none"; any other time is formatted
     * as a local timestamp.
     */
    public static final void dumpBackupState(Context context, StringBuilder sb) {
        int loopBkup = blFullBackupAgent.state;
        Format fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        SharedPreferences sp = context.getSharedPreferences("_bl_backup_agent", Context.MODE_PRIVATE);
        DeviceDiagnostics.appendSectionHeader("app backup/restore", sb);
        long ld = sp.getLong("lr", 0);
        DeviceDiagnostics.appendComparable(sb, "restore", ld == 0 ? "none" : fmt.format(Long.valueOf(ld)));
        DeviceDiagnostics.appendKeyValue(sb, "restore cnt", sp.getInt("lrc", 0), false, null);
        int flags = context.getApplicationInfo().flags;
        // Traditional backup is reported on only when allowBackup is set and fullBackupOnly is
        // clear. The full-backup line below requires both flags set, so at most one of the two
        // reads true.
        DeviceDiagnostics.appendKeyValue(sb, "trad. backup", (flags & ApplicationInfo.FLAG_ALLOW_BACKUP) == ApplicationInfo.FLAG_ALLOW_BACKUP && (flags & ApplicationInfo.FLAG_FULL_BACKUP_ONLY) == 0, false, null);
        ld = sp.getLong("lb", 0);
        DeviceDiagnostics.appendComparable(sb, "trad. backup", ld == 0 ? "none" : fmt.format(Long.valueOf(ld)));
        DeviceDiagnostics.appendKeyValue(sb, "trad. backup cnt", sp.getInt("lbc", 0), false, null);
        DeviceDiagnostics.appendKeyValue(sb, "full backup", (context.getApplicationInfo().flags & (ApplicationInfo.FLAG_ALLOW_BACKUP | ApplicationInfo.FLAG_FULL_BACKUP_ONLY)) == (ApplicationInfo.FLAG_ALLOW_BACKUP | ApplicationInfo.FLAG_FULL_BACKUP_ONLY), false, null);
        ld = sp.getLong("lfb", 0);
        DeviceDiagnostics.appendComparable(sb, "full backup", ld == 0 ? "none" : fmt.format(Long.valueOf(ld)));
        DeviceDiagnostics.appendKeyValue(sb, "full backup cnt", sp.getInt("lfbc", 0), false, null);
    }

    /**
     * Any throwable from the platform query is reported as not emulated, so callers fall through
     * to their non-emulated paths instead of failing.
     */
    public static boolean isExternalStorageEmulated() {
        File sdcard = StorageDirs.externalRoot;
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Inflates exactly length compressed bytes from is into a new array of offset bytes, reading
     * in 2048-byte chunks. The loop stops when the inflater finishes, asks for a dictionary, or
     * length bytes have been consumed. The count must then equal length exactly, so a last chunk
     * that overshoots length also throws. A stream that ends early or holds corrupt data becomes
     * IllegalStateException, and the inflater is ended in finally on every path.
     */
    public static byte[] inflateStream(FileInputStream is, int length, int offset) throws IOException {
        Inflater inflater = new Inflater();
        byte[] dest;
        try {
            dest = new byte[offset];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < length) {
                int bytesRead = is.read(buffer);
                if (bytesRead < 0) {
                    String str = "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected ";
                    throw new IllegalStateException(str + length + " bytes");
                }
                inflater.setInput(buffer, 0, bytesRead);
                try {
                    // Each inflate call writes after the bytes already produced and is limited to
                    // the space left, so the output never grows past offset.
                    totalBytesInflated += inflater.inflate(dest, totalBytesInflated, offset - totalBytesInflated);
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (totalBytesRead != length) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + length + " actual=" + totalBytesRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return dest;
    }

    /**
     * Assembles numBytes bytes, least significant first; for example, 0x34, 0x12 gives 0x1234.
     * Each byte is masked to 0..255 so it is not sign-extended. Java shifts wrap modulo 64, so
     * numBytes is meaningful only up to 8. A short stream fails inside readExactly.
     */
    public static long readLittleEndianLong(InputStream in, int numBytes) throws IOException {
        byte[] buffer = readExactly(in, numBytes);
        long result = 0;
        for (int i = 0; i < numBytes; i++) {
            result += ((long) (buffer[i] & 255)) << (i * 8);
        }
        return result;
    }

    /**
     * Returns the locale's short-style date format; with includeCentury false, the year field is
     * forced to exactly two digits. For example, "dd.MM.yyyy" becomes "dd.MM.yy", "yyy" becomes
     * "yy", and a lone "y" as in "d/M/y" becomes "d/M/yy". A format that isn't a SimpleDateFormat
     * is returned untouched.
     */
    public static java.text.DateFormat getDateFormat(Locale locale, boolean includeCentury) {
        java.text.DateFormat fmt = java.text.DateFormat.getDateInstance(3, locale);
        if (!includeCentury && fmt instanceof SimpleDateFormat) {
            SimpleDateFormat sdf = (SimpleDateFormat) fmt;
            String pattern = sdf.toPattern();
            // The checks run longest first so "yyyy" isn't half-replaced by the "yyy" rule. A
            // pattern already at "yy" is left as it is.
            if (pattern.contains("yyyy")) {
                pattern = pattern.replace("yyyy", "yy");
            } else if (pattern.contains("yyy")) {
                pattern = pattern.replace("yyy", "yy");
            } else if (!pattern.contains("yy") && pattern.contains("y")) {
                pattern = pattern.replace("y", "yy");
            }
            sdf.applyPattern(pattern);
        }
        return fmt;
    }

    /**
     * Reports storage state as a string. A mounted-writable volume maps its numeric state to a
     * name, and any unlisted value such as 4 gives "unknown". Without such a volume, emulated
     * non-removable storage asks Environment about the resolved storage path, or returns
     * "emulated" when no path resolves; otherwise the general external storage state is used. Any
     * throwable from those Environment calls becomes "unknown".
     */
    public static String getVolumeState() {
        VolumeInfo vol = findWritableVolume();
        if (vol != null) {
            switch (vol.getState()) {
                case 0:
                    return "unmounted";
                case 1:
                    return "checking";
                case 2:
                    return "mounted";
                case 3:
                    return "mounted_ro";
                case 5:
                    return "ejecting";
                case 6:
                    return "unmountable";
                case 7:
                    return "removed";
                case 8:
                    return "bad_removal";
                default:
                    return "unknown";
            }
        }
        String path;
        if (isExternalStorageEmulated()) {
            if (!Environment.isExternalStorageRemovable()) {
                path = getStoragePath(false);
                if (path != null) {
                    File file = new File(path);
                    File sdcard = StorageDirs.externalRoot;
                    try {
                        return Environment.getStorageState(file);
                    } catch (Throwable th) {
                        return "unknown";
                    }
                }
                return "emulated";
            }
        }
        File sdcard = StorageDirs.externalRoot;
        try {
            return Environment.getExternalStorageState();
        } catch (Throwable th) {
            return "unknown";
        }
    }

    /**
     * Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and undefined both give
     * false.
     */
    public static boolean isPortrait(Context context) {
        if (context.getResources().getConfiguration().orientation == 1) {
            return true;
        }
        return false;
    }

    /**
     * Adds limb by limb without carrying, so limbs can exceed their 26- or 25-bit width until a
     * later multiply, square or pack reduces them. Only index i of each array is read before
     * result[i] is written, so result may be the same array as either input.
     */
    public static void addFieldElements(long[] result, long[] first, long[] second) {
        for (int i = 0; i < 10; i++) {
            result[i] = first[i] + second[i];
        }
    }

    /**
     * Subtracts limb by limb without borrowing, so limbs may go negative. carryReduce's signed
     * division and packFieldElement's borrow rounds absorb those negative limbs. Aliasing result
     * with an input is allowed, as in addFieldElements.
     */
    public static void subtractFieldElements(long[] result, long[] first, long[] second) {
        for (int i = 0; i < 10; i++) {
            result[i] = first[i] - second[i];
        }
    }

    /**
     * Prefers getVolumeUuid's answer for the first writable volume. When that is null, it scans
     * for a volume of type 0 that is visible, mounted writable and backed by an SD disk, and
     * returns that volume's filesystem UUID. Returns null when no volume qualifies.
     */
    public static String getSdCardUuid() {
        String uuid = getVolumeUuid();
        if (uuid != null) {
            return uuid;
        }
        Random random = BaseApplication.random;
        for (VolumeInfo vol : StorageVolumes.getVolumes((StorageManager) ContextUtils.getAppContext().getSystemService(Context.STORAGE_SERVICE))) {
            if (vol.getType() == 0) {
                if (vol.isVisible()) {
                    if (vol.isMountedWritable()) {
                        DiskInfo di = vol.getDisk();
                        if (di != null && di.isSd()) {
                            return vol.getFsUuid();
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
        return null;
    }

    /**
     * Turns a WebView-related error into a message. An INTERNAL_ERROR code wins over the error's
     * subtype; otherwise each subtype supplies its own text, and the HTTP variant combines status,
     * reason and URL. A subtype not listed here reaches ChannelCompat.throwUnreachable, and null
     * is returned only if that call returns.
     */
    public static String describeError(tr0 error) {
        x81 adError = error.a();
        if (adError == x81.INTERNAL_ERROR) {
            return qj0.INTERNAL_ERROR.a();
        }
        if (error instanceof bs0) {
            bs0 httpError = (bs0) error;
            return "WebView HTTP error " + httpError.d() + ": " + httpError.c() + " on url: " + httpError.e();
        } else if (error instanceof cs0) {
            return qj0.WEB_VIEW_DESTROYED_ERROR.a();
        } else {
            if (error instanceof xr0) {
                return ((xr0) error).c();
            }
            if (error instanceof ur0) {
                String message = ((ur0) error).d();
                // With no message present, the string form of the error's other field is used
                // instead.
                if (message == null) {
                    return ((ur0) error).c().toString();
                }
                return message;
            } else if (error instanceof wr0) {
                return ((wr0) error).c().toString();
            } else {
                if (error instanceof vr0) {
                    return error.toString();
                }
                if (error instanceof yr0) {
                    return ((yr0) error).c();
                }
                if (error instanceof as0) {
                    return ((as0) error).c();
                }
                ChannelCompat.throwUnreachable();
                return null;
            }
        }
    }

    /**
     * Picks a measurement holder by platform capability. On SDK 33 and above with AdServices
     * version 5 or higher, it builds one directly. On SDK 31 or 32 with extension version 9 or
     * higher, it tries ProviderFunction instead. Every other device, and a missing class on the
     * extension path, gets null.
     */
    public static MeasurementManagerHolder getStorageHelper(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        AdServicesInfo adServicesVersion = AdServicesInfo.INSTANCE;
        if (sdkVersion >= 33) {
            adServicesVersion.version();
        }
        if ((sdkVersion >= 33 ? adServicesVersion.version() : 0) >= 5) {
            return new MeasurementManagerHolder(context, 1);
        }
        SdkExtensionVersion sdkExtensionVersion = SdkExtensionVersion.INSTANCE;
        int attDcsVersion = sdkVersion != 31 && sdkVersion != 32 ? 0 : sdkExtensionVersion.getVersion();
        MeasurementManagerHolder storageHelper = null;
        Object result = null;
        if (attDcsVersion >= 9) {
            ProviderFunction providerFunction = new ProviderFunction(0, context);
            try {
                result = providerFunction.invoke(context);
            } catch (NoClassDefFoundError e) {
                if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                    sdkExtensionVersion.getVersion();
                }
            }
            storageHelper = (MeasurementManagerHolder) result;
        }
        return storageHelper;
    }

    /**
     * Formats instant relative to now in the app's locale, following formatDateRange's rules.
     */
    public static synchronized String formatDateRangeDefault(Context context, long instant, long now) {
        return formatDateRange(context, LocaleNames.getAppLocale(), instant, now);
    }

    /**
     * Compresses body to zlib format at level 1, which favours speed over size. The
     * try-with-resources close writes the final block before the finally block ends the deflater;
     * ending it earlier would break that final write. The deflater is passed in explicitly, so the
     * stream won't end it and the finally block must.
     */
    public static byte[] deflate(byte[] body) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(out, deflater)) {
            deflaterStream.write(body);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Casts it to a segment and treats CLOSED_MARK as absent; that case goes to
     * NoSuchElements.throwIllegalState with "Does not contain segment". isNoSegment tests the same
     * sentinel.
     */
    public static final ChannelSegment castSegment(Object it) {
        if (it != Utils2.CLOSED_MARK) {
            return (ChannelSegment) it;
        }
        NoSuchElements.throwIllegalState("Does not contain segment");
        return null;
    }

    // Folds limbs 10..18 back into 0..8 (2^255 = 19 mod p), then carries.
    public static void reduceWide(long[] raw, long[] result) {
        // A shorter input is copied into a zeroed 19-limb array, so missing high limbs read as 0.
        // A 19-limb input is folded in place and is therefore changed, and an input longer than 19
        // makes arraycopy throw.
        if (raw.length != 19) {
            long[] tmp = new long[19];
            System.arraycopy(raw, 0, tmp, 0, raw.length);
            raw = tmp;
        }
        // Adds raw[18]*19 as (x<<4) + (x<<1) + x = 16x + 2x + x; every pair below uses the same
        // trick.
        raw[8] = raw[8] + (raw[18] << 4);
        raw[8] = raw[8] + (raw[18] << 1);
        raw[8] = raw[8] + raw[18];
        raw[7] = raw[7] + (raw[17] << 4);
        raw[7] = raw[7] + (raw[17] << 1);
        raw[7] = raw[7] + raw[17];
        raw[6] = raw[6] + (raw[16] << 4);
        raw[6] = raw[6] + (raw[16] << 1);
        raw[6] = raw[6] + raw[16];
        raw[5] = raw[5] + (raw[15] << 4);
        raw[5] = raw[5] + (raw[15] << 1);
        raw[5] = raw[5] + raw[15];
        raw[4] = raw[4] + (raw[14] << 4);
        raw[4] = raw[4] + (raw[14] << 1);
        raw[4] = raw[4] + raw[14];
        raw[3] = raw[3] + (raw[13] << 4);
        raw[3] = raw[3] + (raw[13] << 1);
        raw[3] = raw[3] + raw[13];
        raw[2] = raw[2] + (raw[12] << 4);
        raw[2] = raw[2] + (raw[12] << 1);
        raw[2] = raw[2] + raw[12];
        raw[1] = raw[1] + (raw[11] << 4);
        raw[1] = raw[1] + (raw[11] << 1);
        raw[1] = raw[1] + raw[11];
        raw[0] = raw[0] + (raw[10] << 4);
        raw[0] = raw[0] + (raw[10] << 1);
        raw[0] = raw[0] + raw[10];
        // carryReduce leaves the low ten limbs within their widths, except limb 1, which may hold
        // one extra carry.
        carryReduce(raw);
        System.arraycopy(raw, 0, result, 0, 10);
    }

    // Fully reduces a field element and serializes it to 32 little-endian bytes.
    public static byte[] packFieldElement(long[] raw) {
        // Works on a copy, so raw is left unchanged; only its first ten limbs are read.
        long[] fe = Arrays.copyOf(raw, 10);
        int round = 0;
        int[] bits;
        // Two rounds lift negative limbs that fit in 32 signed bits. For such a limb, push =
        // ceil(−limb / 2^width) is added back as push << width and taken from the next limb. For
        // example, limb 0 = −5 gives push 1, limb 0 becomes 67108859 and limb 1 drops by 1. The
        // borrow from limb 9 is taken 19 times from limb 0, because 2^255 ≡ 19.
        while (true) {
            bits = limbBits;
            if (round >= 2) {
                break;
            }
            int i = 0;
            while (i < 9) {
                long limb = fe[i];
                int scale = bits[i & 1];
                int push = -(int) ((limb >> 31 & limb) >> scale);
                fe[i] = limb + (push << scale);
                i++;
                fe[i] -= (long) push;
            }
            long top = fe[9];
            int topPush = -(int) ((top >> 31 & top) >> 25);
            fe[9] = top + (topPush << 25);
            fe[0] -= topPush * 19L;
            round++;
        }
        // One last lift on limb 0 covers a negative value created by the ×19 borrow above.
        long first = fe[0];
        int firstPush = -(int) ((first >> 31 & first) >> 26);
        fe[0] = first + (firstPush << 26);
        fe[1] -= (long) firstPush;
        int pass = 0;
        int[] masks;
        // Two ordinary carry passes run now that every limb is nonnegative; each limb keeps its
        // low 26 or 25 bits and sends the rest up.
        while (true) {
            masks = limbMasks;
            if (pass >= 2) {
                break;
            }
            int j = 0;
            while (j < 9) {
                long limb = fe[j];
                int bit = j & 1;
                int shift = bits[bit];
                fe[j] = limb & masks[bit];
                j++;
                fe[j] += (long) (int) (limb >> shift);
            }
            pass++;
        }
        // Overflow above bit 255 in limb 9 returns to limb 0 times 19.
        long ir = fe[9];
        fe[9] = ir & 0x1ffffffL;
        // u becomes all ones only when the value is at least p = 2^255 − 19. That requires limb 0
        // to be at least 2^26 − 19 = 67108845, and the loop below also requires every other limb
        // to equal its full mask.
        int u = ~((int) (fe[0] = (int) (ir >> 25) * 19L + fe[0]) - 67108845 >> 31);
        for (int j = 1; j < 10; j++) {
            // diff is all ones only when the limb equals its mask. The shifted ANDs fold all 32
            // bits into bit 31, and >> 31 spreads that bit back out to 0 or −1, so the test needs
            // no branch.
            int diff = ~((int) fe[j] ^ masks[j & 1]);
            int d16 = diff & diff << 16;
            int d8 = d16 & d16 << 8;
            int d4 = d8 & d8 << 4;
            int d2 = d4 & d4 << 2;
            u &= (d2 & d2 << 1) >> 31;
        }
        // Subtracts p limb-wise under the mask u: 2^26−19 from limb 0 and the full masks
        // elsewhere. For values in [p, 2^255) this leaves the canonical residue; otherwise it
        // subtracts nothing.
        fe[0] -= (long) (0x3ffffed & u);
        long second = fe[1];
        long oddMask = 0x1ffffff & u;
        fe[1] = second - oddMask;
        for (int j = 2; j < 10; j += 2) {
            fe[j] -= (long) (0x3ffffff & u);
            fe[j + 1] -= oddMask;
        }
        // Pre-shifts each limb to its bit position within its start byte so it can be ORed in.
        // Neighbouring limbs share at most one byte, and OR merges them because their bit fields
        // don't overlap.
        for (int j = 0; j < 10; j++) {
            fe[j] <<= bitShifts[j];
        }
        byte[] output = new byte[32];
        // Writes each limb as four bytes from its offset. Limb 9 starts at byte 28 with shift 6,
        // so it covers bits 6..30 of bytes 28..31 and the writes end at byte 31.
        for (int j = 0; j < 10; j++) {
            int offset = bitOffsets[j];
            long limb = fe[j];
            output[offset] = (byte) (int) (output[offset] | limb & 0xffL);
            output[offset + 1] = (byte) (int) (output[offset + 1] | limb >> 8 & 0xffL);
            output[offset + 2] = (byte) (int) (output[offset + 2] | limb >> 16 & 0xffL);
            output[offset + 3] = (byte) (int) (output[offset + 3] | limb >> 24 & 0xffL);
        }
        return output;
    }

    public abstract int hashBytes(byte[] data, int offset, int length);

    public static void writeLittleEndian(ByteArrayOutputStream out, long value, int numBytes) throws IOException {
        byte[] buffer = new byte[numBytes];
        for (int i = 0; i < numBytes; i++) {
            buffer[i] = (byte) ((int) ((value >> (i * 8)) & 255));
        }
        out.write(buffer);
    }

    public abstract String encodeBytes(byte[] data, int offset, int length) throws InvalidProtocolBufferException;

    /**
     * Chooses a format from calendar fields 1, 2 and 5 (YEAR, MONTH, DAY_OF_MONTH) of instant and
     * now. The same date gives the system time format rebuilt for locale, so only the time shows.
     * The same year but another day goes to LocaleDateUtils.formatDateRange with a fixed flag set,
     * and another year gives a short date with a two-digit year.
     */
    public static synchronized String formatDateRange(Context context, Locale locale, long instant, long now) {
        Format fmt;
        if (eventCalendar == null) {
            eventCalendar = new GregorianCalendar();
        }
        if (referenceCalendar == null) {
            referenceCalendar = new GregorianCalendar();
        }
        eventCalendar.setTimeInMillis(instant);
        referenceCalendar.setTimeInMillis(now);
        if (eventCalendar.get(1) == referenceCalendar.get(1)) {
            if (eventCalendar.get(2) != referenceCalendar.get(2) || eventCalendar.get(5) != referenceCalendar.get(5)) {
                return LocaleDateUtils.formatDateRange(context, locale, instant, instant, 526872);
            }
            fmt = DateFormat.getTimeFormat(context);
            if (fmt instanceof SimpleDateFormat) {
                // Rebuilds the time pattern under the requested locale, since
                // DateFormat.getTimeFormat takes its locale from the context. A format that isn't
                // a SimpleDateFormat keeps its own locale.
                fmt = new SimpleDateFormat(((SimpleDateFormat) fmt).toPattern(), locale);
            }
        } else {
            fmt = null;
        }
        return (fmt == null ? getDateFormat(locale, false) : fmt).format(Long.valueOf(instant));
    }

    /**
     * Formats the instant named now against the current clock. An instant in the current calendar
     * year goes to LocaleDateUtils.formatDateRange with a fixed flag set, and any other year gives
     * a short date that keeps the full year. It shares the static calendars, hence the
     * synchronization.
     */
    public static synchronized String formatTimestamp(Context context, Locale locale, long now) {
        if (eventCalendar == null) {
            eventCalendar = new GregorianCalendar();
        }
        if (referenceCalendar == null) {
            referenceCalendar = new GregorianCalendar();
        }
        eventCalendar.setTimeInMillis(now);
        referenceCalendar.setTimeInMillis(System.currentTimeMillis());
        if (eventCalendar.get(1) == referenceCalendar.get(1)) {
            return LocaleDateUtils.formatDateRange(context, locale, now, now, 524304);
        }
        return getDateFormat(locale, true).format(Long.valueOf(now));
    }

    /**
     * Reads the framework boolean "config_move_apps_to_sd_card" through the app's resources.
     * Returns null when the resource id is absent (0) or any step throws.
     */
    public static Boolean getSonyMoveToSdFlag(BaseApplication ctxt) {
        try {
            Integer resid = SystemCompat.findResourceId(SystemCompat.getAppResources(), "config_move_apps_to_sd_card", "bool", "android");
            int id;
            if (resid == null) {
                id = 0;
            } else {
                id = resid;
            }
            if (id != 0) {
                return ctxt.getResources().getBoolean(id);
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Keeps reading until length bytes arrive, since a single read may return fewer. A zero length
     * returns an empty array. End of stream before length goes to
     * NoSuchElements.throwIllegalState.
     */
    public static byte[] readExactly(InputStream inputStream, int length) throws IOException {
        byte[] data = new byte[length];
        int totalBytesRead = 0;
        while (totalBytesRead < length) {
            int bytesRead = inputStream.read(data, totalBytesRead, length - totalBytesRead);
            if (bytesRead >= 0) {
                totalBytesRead += bytesRead;
            } else {
                NoSuchElements.throwIllegalState("Not enough bytes to read: " + length);
                return null;
            }
        }
        return data;
    }

    /**
     * Returns 2 when the configured orientation disagrees with the rotation's parity: landscape at
     * rotation 0 or 180, or portrait at 90 or 270. Rotation is measured from the display's natural
     * orientation, so 2 marks a naturally landscape display. All other combinations, including
     * undefined orientation, give 1.
     */
    public static int getDisplayOrientation(Context context) {
        int rot = DeviceUtils.getDisplay(context).getRotation();
        Configuration config = context.getResources().getConfiguration();
        if (rot == 0 || rot == 2) {
            if (config.orientation != 2) {
                return 1;
            }
            return 2;
        } else if (!(rot == 1 || rot == 3) || config.orientation != 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Builds an AES-CMAC from the key's raw bytes after checking the AES key size, and fails when
     * BoringCryptoCheck.check(1) is false. If Conscrypt is present and offers "AESCMAC", the
     * result wraps both the local implementation and a Conscrypt-backed one. Otherwise the local
     * AesCmac is returned, and any throwable escapes unchecked through sneakyThrow.
     */
    public static MacAlgorithm newAesCmac(AesCmacKey key) {
        try {
            Object cipherHolder = AesCmac.localCipher;
            KeyMaterial material = key.keyMaterial;
            byte[] rawKey = ((ByteSecret) material.secret).getBytes();
            AesCmac aesCmacInstance = new AesCmac();
            KeySizeValidator.validateAesKeySize(rawKey.length);
            SecretKeySpec secretKey = new SecretKeySpec(rawKey, "AES");
            if (!BoringCryptoCheck.check(1)) {
                InsetsUtils.fail("Can not use AES-CMAC in FIPS-mode.");
                throw null;
            }
            Cipher cipher = (Cipher) AesCmac.localCipher.get();
            // Mode 1 is Cipher.ENCRYPT_MODE; the key is bound to the cipher from
            // AesCmac.localCipher, and one zero block is encrypted.
            cipher.init(1, secretKey);
            ThemeUtils.xtimes(ThemeUtils.xtimes(cipher.doFinal(new byte[16])));
            try {
                Provider conscryptProvider = com.google.crypto.tink.internal.ConscryptUtil.providerOrNull();
                if (conscryptProvider == null) {
                    throw new GeneralSecurityException("Conscrypt not available");
                }
                Mac.getInstance("AESCMAC", conscryptProvider);
                byte[] conscryptKey = ((ByteSecret) material.secret).getBytes();
                AppDbUpdateHelper chartCompanion = new AppDbUpdateHelper(conscryptKey, conscryptProvider);
                return new CompatUtils(aesCmacInstance, chartCompanion);
            } catch (GeneralSecurityException e) {
                return aesCmacInstance;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads a 32-byte little-endian value into ten limbs. It takes four bytes at each limb's
     * offset, shifts out the bits that belong to the previous limb and masks to 26 or 25 bits.
     * Limb 9 covers bits 230..254, so the top bit of byte 31 is ignored. Data shorter than 32
     * bytes throws ArrayIndexOutOfBoundsException.
     */
    public static long[] unpackFieldElement(byte[] data) {
        long[] fe = new long[10];
        for (int i = 0; i < 10; i++) {
            int offset = bitOffsets[i];
            fe[i] = (((((long) (data[offset] & 255)) | (((long) (data[offset + 1] & 255)) << 8)) | (((long) (data[offset + 2] & 255)) << 16)) | (((long) (data[offset + 3] & 255)) << 24)) >> bitShifts[i];
            fe[i] = fe[i] & ((long) limbMasks[i & 1]);
        }
        return fe;
    }

    /**
     * Maps 0, 1, 2, 3, 4 back to 0, −1, 1, −2, 2. The low bit picks the sign mask and the
     * remaining bits give the magnitude; for example, 3 gives −1 ^ 1 = −2.
     */
    public static int zigzagDecode(int x) {
        return (-(x & 1)) ^ (x >>> 1);
    }

    /**
     * Names the first writable volume: "private_internal" for the volume with id "private",
     * "primary_physical" for the primary physical one, and otherwise its filesystem UUID, which
     * may itself be null. Returns null when no volume is mounted writable.
     */
    public static String getVolumeUuid() {
        VolumeInfo vol = findWritableVolume();
        if (vol != null) {
            if ("private".equals(vol.getId())) {
                return "private_internal";
            }
            return vol.isPrimaryPhysical() ? "primary_physical" : vol.getFsUuid();
        } else {
            return null;
        }
    }

    public static final boolean isNoSegment(Object it) {
        return it == Utils2.CLOSED_MARK;
    }

    /**
     * Returns the first mounted-writable volume in StorageVolumes order, or null when there is
     * none. The list is copied before it is iterated.
     */
    public static VolumeInfo findWritableVolume() {
        Random random = BaseApplication.random;
        ArrayList volumes = new ArrayList(StorageVolumes.getVolumes((StorageManager) ContextUtils.getAppContext().getSystemService(Context.STORAGE_SERVICE)));
        int size = volumes.size();
        int i = 0;
        while (i < size) {
            Object item = volumes.get(i);
            i++;
            VolumeInfo vol = (VolumeInfo) item;
            if (vol.isMountedWritable()) {
                return vol;
            }
        }
        return null;
    }

    /**
     * Gives the first writable volume's path; with mustExist set, the directory must also exist.
     * Returns null when there is no volume, no path, or a required path is missing.
     */
    public static String getVolumePath(boolean mustExist) {
        VolumeInfo vol = findWritableVolume();
        if (vol != null) {
            File path = vol.getPath();
            if (path != null && (!mustExist || path.exists())) {
                return path.getPath();
            }
        }
        return null;
    }

    /**
     * Resolves a storage path in order: the writable volume's path, then StorageDirs' emulated
     * path when external storage is emulated and not removable, then Environment's external
     * storage directory. allowDeprecatedApi is passed on both as getVolumePath's existence
     * requirement and to getEmulatedPath. A throwing Environment call yields null.
     */
    public static String getStoragePath(boolean allowDeprecatedApi) {
        String path = getVolumePath(allowDeprecatedApi);
        if (path != null) {
            return path;
        }
        if (isExternalStorageEmulated()) {
            if (!Environment.isExternalStorageRemovable()) {
                return StorageDirs.getEmulatedPath(allowDeprecatedApi);
            }
        }
        File sdcard = StorageDirs.externalRoot;
        File sd = null;
        try {
            sd = Environment.getExternalStorageDirectory();
        } catch (Throwable th) {
        }
        return sd != null ? sd.getPath() : null;
    }

    /**
     * Squares with the same limb layout as multiplyFieldElements, merging each symmetric pair
     * a_i*a_j + a_j*a_i into one product times 2. Odd-by-odd terms gain a further factor of 2
     * because their positions sum to one bit above the target limb. For example, a1*a1 lands at
     * bit 52 while limb 2 starts at 51. All inputs are read into locals first, so result may be a.
     */
    public static void squareFieldElement(long[] result, long[] a) {
        long a0 = a[0];
        long a0x2 = a0 * 2;
        long a1 = a[1];
        long a2 = a[2];
        long a3 = a[3];
        long a4 = a[4];
        long a5 = a[5];
        long a6 = a[6];
        long a7 = a[7];
        long a8 = a[8];
        long a9 = a[9];
        reduceWide(new long[]{a0 * a0, a0x2 * a1, (a0 * a2 + a1 * a1) * 2, (a0 * a3 + a1 * a2) * 2,
                a0x2 * a4 + (a1 * 4 * a3 + a2 * a2), (a0 * a5 + (a1 * a4 + a2 * a3)) * 2,
                (a1 * 2 * a5 + (a0 * a6 + (a2 * a4 + a3 * a3))) * 2, (a0 * a7 + (a1 * a6 + (a2 * a5 + a3 * a4))) * 2,
                ((a3 * a5 + a1 * a7) * 2 + (a0 * a8 + a2 * a6)) * 2 + a4 * a4,
                (a0 * a9 + (a1 * a8 + (a2 * a7 + (a3 * a6 + a4 * a5)))) * 2,
                ((a1 * a9 + a3 * a7) * 2 + (a2 * a8 + (a4 * a6 + a5 * a5))) * 2,
                (a2 * a9 + (a3 * a8 + (a4 * a7 + a5 * a6))) * 2, ((a3 * a9 + a5 * a7) * 2 + a4 * a8) * 2 + a6 * a6,
                (a4 * a9 + (a5 * a8 + a6 * a7)) * 2, (a5 * 2 * a9 + (a6 * a8 + a7 * a7)) * 2,
                (a6 * a9 + a7 * a8) * 2, a7 * 4 * a9 + a8 * a8, a8 * 2 * a9, 2 * a9 * a9}, result);
    }

    // Propagates carries through the alternating 26/25-bit limbs.
    public static void carryReduce(long[] input) {
        // Limb 10 is cleared first because it has no position of its own; whatever lies above limb
        // 9 is collected there fresh during this pass. The caller must pass at least 11 limbs and
        // must already have folded anything limb 10 held.
        input[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            // Division truncates toward zero, so a negative limb keeps a negative remainder and
            // passes on a negative carry. For example, 70000000 / 2^26 = 1, which leaves 2891136
            // in limb 0 and adds 1 to limb 1.
            long carry = input[i] / 67108864;
            input[i] = input[i] - (carry << 26);
            int next = i + 1;
            input[next] = input[next] + carry;
            carry = input[next] / 33554432;
            input[next] = input[next] - (carry << 25);
            input[next + 1] = input[next + 1] + carry;
        }
        // The carry out of limb 9 sits at bit 255, so it is folded into limb 0 times 19, and limb
        // 10 is then zeroed again.
        input[0] = input[0] + (input[10] << 4);
        input[0] = input[0] + (input[10] << 1);
        input[0] = input[0] + input[10];
        input[10] = 0;
        // One more carry moves from limb 0 into limb 1, so limb 1 may end slightly past 25 bits.
        long carry = input[0] / 67108864;
        input[0] = input[0] - (carry << 26);
        input[1] = input[1] + carry;
    }

    /**
     * Computes the schoolbook product of two ten-limb elements as 19 partial sums and reduces them
     * with reduceWide. Product a_i*b_j belongs to limb i+j and is doubled when both i and j are
     * odd, because those positions sum to one bit above that limb. For example, a1*b1 goes to limb
     * 2 as a1*2*b1. Inputs are copied to locals first, so result may alias a or b.
     */
    public static void multiplyFieldElements(long[] result, long[] a, long[] b) {
        long a0 = a[0];
        long b0 = b[0];
        long a1 = a[1];
        long b1 = b[1];
        long a2 = a[2];
        long b2 = b[2];
        long a3 = a[3];
        long b3 = b[3];
        long a4 = a[4];
        long b4 = b[4];
        long a5 = a[5];
        long b5 = b[5];
        long a6 = a[6];
        long b6 = b[6];
        long a7 = a[7];
        long b7 = b[7];
        long a8 = a[8];
        long b8 = b[8];
        long a9 = a[9];
        long b9 = b[9];
        reduceWide(new long[]{a0 * b0, a1 * b0 + a0 * b1, a2 * b0 + (a0 * b2 + a1 * 2 * b1),
                a3 * b0 + (a0 * b3 + (a2 * b1 + a1 * b2)),
                a4 * b0 + (a0 * b4 + ((a3 * b1 + a1 * b3) * 2 + a2 * b2)),
                a5 * b0 + (a0 * b5 + (a4 * b1 + (a1 * b4 + (a3 * b2 + a2 * b3)))),
                a6 * b0 + (a0 * b6 + (a4 * b2 + (a2 * b4 + (a5 * b1 + (a1 * b5 + a3 * b3)) * 2))),
                a7 * b0 + (a0 * b7 + (a6 * b1 + (a1 * b6 + (a5 * b2 + (a2 * b5 + (a4 * b3 + a3 * b4)))))),
                a8 * b0 + (a0 * b8
                + (a6 * b2 + (a2 * b6 + ((a7 * b1 + (a1 * b7 + (a5 * b3 + a3 * b5))) * 2 + a4 * b4)))),
                b0 * a9 + (a0 * b9
                + (a8 * b1 + (a1 * b8 + (a7 * b2 + (a2 * b7 + (a6 * b3 + (a3 * b6 + (a5 * b4 + a4 * b5)))))))),
                a8 * b2 + (a2 * b8
                + (a6 * b4 + (a4 * b6 + (b1 * a9 + (a1 * b9 + (a7 * b3 + (a3 * b7 + a5 * b5)))) * 2))),
                b2 * a9 + (a2 * b9 + (a8 * b3 + (a3 * b8 + (a7 * b4 + (a4 * b7 + (a6 * b5 + a5 * b6)))))),
                a8 * b4 + (a4 * b8 + ((b3 * a9 + (a3 * b9 + (a7 * b5 + a5 * b7))) * 2 + a6 * b6)),
                b4 * a9 + (a4 * b9 + (a8 * b5 + (a5 * b8 + (a7 * b6 + a6 * b7)))),
                a8 * b6 + (a6 * b8 + (b5 * a9 + (a5 * b9 + a7 * b7)) * 2),
                b6 * a9 + (a6 * b9 + (a8 * b7 + a7 * b8)), (b7 * a9 + a7 * b9) * 2 + a8 * b8,
                b8 * a9 + a8 * b9, a9 * 2 * b9}, result);
    }

    /**
     * Runs AwaitBackupBlock with the two flags on the IO dispatcher and suspends the caller until
     * it completes.
     */
    public static final Object awaitBackup(Context context, boolean firstFlag, boolean secondFlag, Continuation continuation) {
        return CoroutineBuilders.withContext(Dispatchers2.io, new AwaitBackupBlock(context, firstFlag, secondFlag, null), continuation);
    }

    /**
     * Answers whether apps can move to external storage as true, false, or null for unknown. Some
     * manufacturers get false outright, storage that isn't emulated gives true, and an empty
     * storage path gives false. Several manufacturers are then probed through an enterprise
     * policy, system properties, a vendor config field or a framework resource; a probe that
     * yields nothing falls through. Last, mounted storage with a move state from StorageDirs
     * supplies that state's first entry.
     */
    public static Boolean canMoveAppsToSdCard() {
        // Build.MANUFACTURER is lower-cased with the default locale before the string comparisons
        // below.
        String mft = Build.MANUFACTURER.toLowerCase();
        if (DeviceVersionChecks.isMiuiDevice() || DeviceVersionChecks.isOppoOrRealme() || DeviceVersionChecks.isOnePlusDevice() || DeviceVersionChecks.isVivoDevice() || "meizu".equals(mft)) {
            return Boolean.FALSE;
        }
        if (!isExternalStorageEmulated()) {
            return Boolean.TRUE;
        }
        boolean z = false;
        if (TextUtils.isEmpty(getStoragePath(true))) {
            return Boolean.FALSE;
        }
        if ("samsung".equals(mft)) {
            Random random = BaseApplication.random;
            Boolean mvToSd = isSdCardMoveAllowed(ContextUtils.getAppContext());
            if (mvToSd != null) {
                return mvToSd;
            }
        } else if ("asus".equals(mft)) {
            if (CommonUtils.getProperty("ro.bsp.app2sd", null) != null) {
                return CommonUtils.getBooleanProperty("ro.bsp.app2sd");
            }
        } else if ("lge".equals(mft)) {
            Boolean lgeFlag = null;
            try {
                lgeFlag = Class.forName("com.lge.config.ConfigBuildFlags").getField("CAPP_MOVE_SDCARD").getBoolean(null);
            } catch (Throwable th) {
            }
            if (lgeFlag != null) {
                return lgeFlag;
            }
        } else if ("htc".equals(mft)) {
            if (CommonUtils.getProperty("ro.storage_structure", null) != null) {
                // A property value of 10 gives true, and any other value gives false.
                return CommonUtils.getIntProperty("ro.storage_structure") != 10 ? z : true;
            }
        } else if ("sony".equals(mft)) {
            Random random = BaseApplication.random;
            Boolean sonyFlag = getSonyMoveToSdFlag(ContextUtils.getAppContext());
            if (sonyFlag != null) {
                return sonyFlag;
            }
        }
        // Reached only when no manufacturer probe returned a value.
        if ("mounted".equals(getVolumeState())) {
            Object[] moveState = StorageDirs.getMoveState();
            if (moveState != null) {
                return (Boolean) moveState[0];
            }
        }
        return null;
    }

    /**
     * Calls the device's enterprise restriction policy by reflection, passing false as the
     * argument. Returns null when the classes, service or policy are missing, or when any call
     * throws.
     */
    public static Boolean isSdCardMoveAllowed(BaseApplication thiz) {
        try {
            Class<?> edmtyp = Class.forName("android.app.enterprise.EnterpriseDeviceManager");
            Class<?> rtyp = Class.forName("android.app.enterprise.RestrictionPolicy");
            Object edm = thiz.getSystemService("enterprise_policy");
            if (edm != null) {
                Object policy = edmtyp.getDeclaredMethod("getRestrictionPolicy", new Class[0]).invoke(edm, new Object[0]);
                if (policy != null) {
                    return (Boolean) rtyp.getDeclaredMethod("isSDCardMoveAllowed", new Class[]{Boolean.TYPE}).invoke(policy, new Object[]{Boolean.FALSE});
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Finds a volume to label: the first writable volume, or else a visible, writable, type-0
     * volume on an SD or USB disk. Its description is upper-cased in the default locale. With
     * allowDeprecatedApi, the label is returned even when null or empty; otherwise an empty label
     * falls back to a string resource.
     */
    public static String getRemovableVolumeLabel(Context context, boolean allowDeprecatedApi) {
        VolumeInfo vol = findWritableVolume();
        if (vol == null) {
            Random random = BaseApplication.random;
            Iterator iterator = StorageVolumes.getVolumes((StorageManager) ContextUtils.getAppContext().getSystemService(Context.STORAGE_SERVICE)).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    vol = null;
                    break;
                }
                vol = (VolumeInfo) iterator.next();
                if (vol.getType() == 0 && vol.isVisible() && vol.isMountedWritable()) {
                    DiskInfo disk = vol.getDisk();
                    if (disk != null && (disk.isSd() || disk.isUsb())) {
                        break;
                    }
                }
            }
        }
        String label = null;
        if (vol != null) {
            label = StorageVolumes.getVolumeDescription((StorageManager) context.getSystemService(Context.STORAGE_SERVICE), vol);
            if (label != null) {
                label = label.toUpperCase(Locale.getDefault());
            }
        }
        if (allowDeprecatedApi || !TextUtils.isEmpty(label)) {
            return label;
        }
        return context.getString(2131886955);
    }

    /**
     * Escapes bytes in C style: named escapes for control characters, quotes and backslash,
     * printable ASCII as is, and every other byte as a backslash plus three octal digits. Bytes
     * are signed, so values above 127 are negative, fail the printable test and go to octal. For
     * example, byte 0xFF (−1) gives "\377" and byte 0 gives "\000".
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    }
                    // Non-printable bytes become three-digit octal escapes.
                    builder.append('\\');
                    // (b >>> 6) of a sign-extended byte carries high sign bits, so masking with 3
                    // keeps only bits 6 and 7 for the leading digit.
                    builder.append((char) ((b >>> 6 & 3) + 48));
                    builder.append((char) ((b >>> 3 & 7) + 48));
                    builder.append((char) ((b & 7) + 48));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Returns context untouched when context2 is empty; otherwise it folds each element of
     * context2 into context with an Options2 operation.
     */
    public static CoroutineContext combineContexts(CoroutineContext context, CoroutineContext context2) {
        return context2 == EmptyCoroutineContext.INSTANCE ? context : (CoroutineContext) context2.fold(context, new Options2(9, (byte) 0));
    }

    public SystemStorageUtils() {
    }

    /**
     * Rethrows thrown as it is, checked or not, because the cast to T is erased and the compiler
     * accepts it without a throws clause. The RuntimeException return type lets callers write
     * throw sneakyThrow(th), so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
