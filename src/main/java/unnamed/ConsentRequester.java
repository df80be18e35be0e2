/*
 * Drives one consent round for an Activity and reports back through a MultiTypeHandler. onComplete
 * takes the optional string from a finished task and calls ConsentManager.requestConsent.
 * requestConsent records the current consent status in the _AdConset preferences, and if consent
 * is still needed and the window and form are available, it shows the consent form. Each early
 * exit and error path ends in scheduleRetry(false) on the handler, or in invoke(FALSE) on a
 * CompositeInvoker built from it.
 */
package unnamed;

import android.app.Activity;

final public class ConsentRequester implements com.google.android.gms.tasks.OnCompleteListener, ConsentInfoSuccessListener, ConsentInfoFailureListener<DialogBuilderHolder> {
    public final MultiTypeHandler scheduler;
    public final Activity activity;

    public ConsentRequester(Activity activity, MultiTypeHandler scheduler) {
        this.activity = activity;
        this.scheduler = scheduler;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task completedTask) {
        Activity activity2 = this.activity;
        MultiTypeHandler scheduler1 = this.scheduler;
        // A failed task or a null result leaves the string null, and that null is still passed on
        // to requestConsent.
        boolean success = completedTask.isSuccessful();
        String iabTcString = null;
        if (success) {
            ResultValue tcData = (ResultValue) completedTask.getResult();
            if (tcData != null) {
                iabTcString = tcData.value;
            }
        }
        // Any throwable from the request is logged and turned into scheduleRetry(false) instead of
        // propagating.
        try {
            ConsentManager.requestConsent(activity2, iabTcString, scheduler1);
        } catch (Throwable e) {
            ProtoUtils.logError(activity2, "update consent info err", e, false);
            scheduler1.scheduleRetry(false);
        }
    }

    @Override
    public final void requestConsent() {
        Activity activity = this.activity;
        MultiTypeHandler scheduler = this.scheduler;
        int consentStatus = ConsentManager.getConsentInfo().getStatus();
        boolean success = true;
        // Statuses 0, 2 and 3 are stored as success, and any other status is stored as false.
        if (consentStatus != 2 && consentStatus != 3 && consentStatus != 0) {
            success = false;
        }
        BaseApplication application = BaseApplication.instance;
        ContextUtils.ensureInitialized();
        NamespacedStore pref = RemoteSettings.instance.getPreferences("_AdConset");
        // Stores the success flag, the raw status and the current time, then syncs the writer
        // before any form decision is made.
        PreferenceWriter preferenceWriter = new PreferenceWriter(pref);
        preferenceWriter.putBoolean("", success);
        preferenceWriter.putInt(consentStatus, "");
        preferenceWriter.putLong(System.currentTimeMillis(), "");
        preferenceWriter.sync(false);
        // No form is needed once consent is obtained, so control goes straight back to the
        // handler.
        if (ConsentManager.isConsentObtained()) {
            scheduler.scheduleRetry(false);
            return;
        }
        // An invalid window or a missing form reference also ends the round without showing a
        // form.
        if (ActivityUtils2.IsWndInvalid(activity) || ConsentManager.getConsentInfo().state.reference.get() == null) {
            scheduler.scheduleRetry(false);
            return;
        }
        // Both form callbacks share this invoker, so either one can complete the round through it.
        CompositeInvoker invoker = new CompositeInvoker(9, scheduler);
        if (ConsentManager.getConsentInfo().state.reference.get() != null) {
            try {
                UiUtils.buildAndShowForm(activity, new ConsentFormCallback(activity, invoker), new ConsentFormCallback(activity, invoker));
                return;
            } catch (Throwable e) {
                // If building or showing the form throws, the error is logged and the round ends
                // with invoke(FALSE).
                ProtoUtils.logError(activity, "load consent form err", e, false);
            }
            invoker.invoke(Boolean.FALSE);
            return;
        }
        invoker.invoke(Boolean.FALSE);
    }

    @Override
    public final void onFailure(DialogBuilderHolder formError) {
        // formatError renders the form error into the logged text, and then the handler gets
        // scheduleRetry(false).
        String e = "update consent info err: ".concat(ConsentManager.formatError(formError));
        ProtoUtils.logMessage(this.activity, e);
        this.scheduler.scheduleRetry(false);
    }
}
