/*
 * Answers ad-consent questions from two sources: the IABTCF strings in the default shared
 * preferences and the ConsentInfo value held by consentInfoHolder. It also starts a consent update
 * on a background executor. The two ad checks first call isSubjectToGdpr. When that is false they
 * return true without reading any consent string; otherwise hasConsent tests positions in the
 * stored strings through isBitSet. isConsentObtained, isConsentStatusRequired and requestConsent
 * all go through getConsentInfo, and requestConsent marks that info as requesting before it queues
 * its task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConsentManager {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * getConsentInfo casts this holder's value to ConsentInfo, and every status check and
     * requestConsent reaches ConsentInfo only through it.
     */
    public static final LazyDelegate consentInfoHolder = new LazyDelegate(new SerializerArgs(14));

    public static ConsentInfo getConsentInfo() {
        return (ConsentInfo) consentInfoHolder.getValue();
    }

    /**
     * For example, count 2 gives "Error INTERNET_ERROR(2), " followed by the payload. The payload
     * must be a String or the cast throws. Codes outside 1 to 4 read UNKNOWN but keep their number
     * in the text.
     */
    public static String formatError(DialogBuilderHolder error) {
        String str;
        switch (error.count) {
            case 1: {
                str = "INTERNAL_ERROR";
                break;
            }
            case 2: {
                str = "INTERNET_ERROR";
                break;
            }
            case 3: {
                str = "INVALID_OPERATION";
                break;
            }
            case 4: {
                str = "TIME_OUT";
                break;
            }
            default: {
                str = "UNKNOWN";
            }
        }
        return "Error " + str + '(' + error.count + "), " + (String) error.payload;
    }

    public static final boolean isSubjectToGdpr(Context context) {
        // Reads an int from the app's named preferences file. Only the value 1 counts as subject;
        // a missing entry defaults to 0, which means not subject.
        return 1 == context.getSharedPreferences(PreferenceHelper.getPrefsName(context), Context.MODE_PRIVATE).getInt("", 0);
    }

    public static final boolean hasConsentForBasicAds(Context context) {
        // Basic ads need purpose 1 consented, and purposes 2, 7, 9 and 10 each need consent or
        // legitimate interest.
        return isSubjectToGdpr(context) ? hasConsent(context, Collections.singletonList(1), AppUtils.asListOrEmpty(new Integer[]{2, 7, 9, 10})) : true;
    }

    public static final boolean hasConsentForStandardAds(Context context) {
        // Same as the basic check, except purposes 1, 3 and 4 all need explicit consent.
        return isSubjectToGdpr(context) ? hasConsent(context, AppUtils.asListOrEmpty(new Integer[]{1, 3, 4}), AppUtils.asListOrEmpty(new Integer[]{2, 7, 9, 10})) : true;
    }

    // Every id of the first list needs purpose consent; every id of the second list needs
    // either legitimate interest or purpose consent, each backed by the matching vendor flag.
    public static boolean hasConsent(Context context, List purposeConsentIds, List vendorConsentIds) {
        // Each string is read as '0'/'1' characters, where 1-based position n describes id n. A
        // missing or null value becomes empty, which makes every bit read as unset. An empty
        // vendor string alone makes the result false, because position 755 is then unset.
        SharedPreferences prefs = PreferenceHelper.getDefaultSharedPreferences(context);
        String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
        if (purposeConsent == null) {
            purposeConsent = "";
        }
        String purposeLiConsent = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
        if (purposeLiConsent == null) {
            purposeLiConsent = "";
        }
        String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
        if (vendorConsent == null) {
            vendorConsent = "";
        }
        String vendorLiConsent = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorLiConsent == null) {
            vendorLiConsent = "";
        }
        // Vendor position 755 is read once from both vendor strings. Without the consent flag the
        // method returns false before the second list is checked, so in that loop the
        // legitimate-interest path only matters for ids whose purpose-consent bit is clear.
        boolean googleConsent = isBitSet(755, vendorConsent);
        boolean googleLiConsent = isBitSet(755, vendorLiConsent);
        // Stops at the first purpose whose bit is not '1'; an empty id list passes this step.
        for (Object purposeConsentId : purposeConsentIds) {
            if (!isBitSet(((Number) purposeConsentId).intValue(), purposeConsent)) {
                return false;
            }
        }
        if (!googleConsent) {
            return false;
        }
        for (Object vendorConsentId : vendorConsentIds) {
            int id = ((Number) vendorConsentId).intValue();
            // Example for id 7: a '1' at position 7 of the legitimate-interest string with the
            // vendor legitimate-interest flag set passes. Failing that, a '1' at position 7 of the
            // consent string is enough.
            if (isBitSet(id, purposeLiConsent) && googleLiConsent || isBitSet(id, purposeConsent) && googleConsent) {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean isConsentObtained() {
        ConsentInfo consentInfo = getConsentInfo();
        ConsentStorage consentStorage = consentInfo.storage;
        // When the misconfigured flag is set, the method returns true whatever the status.
        if (!consentStorage.preferences.getBoolean("is_pub_misconfigured", false)) {
            int status;
            // When consent is not required, the stored status is ignored and 0 is used, so the
            // result is false. Otherwise only stored statuses 1 and 3 count as obtained.
            if (!consentInfo.isConsentRequired()) {
                status = 0;
            } else {
                status = consentStorage.preferences.getInt("consent_status", 0);
            }
            if (status != 1 && status != 3) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isConsentStatusRequired() {
        return getConsentInfo().getConsentStatus() == 3;
    }

    public static boolean isBitSet(int bitLocation, String consentString) {
        // Position is 1-based: bitLocation 3 on "0010" checks charAt(2) and gives true. A string
        // shorter than bitLocation gives false instead of throwing.
        return consentString.length() >= bitLocation && consentString.charAt(bitLocation - 1) == '1';
    }

    public static void requestConsent(Activity activity, String testDeviceId, MultiTypeHandler listener) {
        ConsentRequestBuilder keyVariant = new ConsentRequestBuilder(3);
        if (testDeviceId != null && testDeviceId.matches("")) {
            keyVariant.value = testDeviceId;
        }
        ConsentInfo consentInfo = getConsentInfo();
        ConsentRequestParams requestParams = new ConsentRequestParams(keyVariant);
        ConsentRequester successRequester = new ConsentRequester(activity, listener);
        ConsentRequester failureRequester = new ConsentRequester(activity, listener);
        // requesting is set under the info's lock, then the params and a timestamp are stored,
        // then the task goes to the config store's executor, so this call returns without waiting.
        // Success and failure are reported through two separate ConsentRequester objects that wrap
        // the same activity and listener.
        synchronized (consentInfo.lock) {
            consentInfo.requesting = true;
        }
        consentInfo.pendingParams = requestParams;
        ((Queue) consentInfo.timeTracker.timestamps.get()).add(System.currentTimeMillis());
        ConfigStore configStore = consentInfo.configStore;
        ConsentUpdateTask requestTask = new ConsentUpdateTask(configStore, activity, requestParams, successRequester, failureRequester, 3);
        configStore.executor.execute(requestTask);
    }
}
