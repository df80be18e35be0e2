/*
 * Callback whose type byte selects how a consent or privacy-options form result is handled; the
 * payload and activity are given at construction. onConsentResult logs any form error. It then
 * stores three values in the "_AdConset" preferences: whether the consent status is 0, 2 or 3, the
 * raw status, and the current time. For every type other than 0, it then resumes the
 * ConsentRequest's callback.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormCallback implements ResultCallback {
    public final Object payload;
    /**
     * Only 0 has its own branch in onConsentResult. 2 and any other value take the default branch.
     */
    public final byte type;
    public final Activity activity;

    public ConsentFormCallback(Activity activity, Object payload, byte type) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    /** Kind 2: the consent form's load listener that ConsentRequester hands to the form builder. */
    public ConsentFormCallback(Activity activity, Object payload) {
        this(activity, payload, (byte) 2);
    }

    @Override
    public final void onResult(Outcome result, boolean success) {
        // kind 2: the form loader's callback body is nowhere in the tree (the consent SDK is not served); it does nothing
    }

    public final void onConsentResult(DialogBuilderHolder formError) {
    switch (type) {
        case 0:
            Activity activity = this.activity;
            FirstKind listener = (FirstKind) this.payload;
            AtomicBoolean consentReady = ConsentManager.initialized;
            boolean z = false;
            if (formError != null) {
                ProtoUtils.logMessage(activity, "show privacy options form err: " + ConsentManager.formatError(formError));
            }
            // Starts true and becomes false for any status outside 0, 2 and 3; for example, status
            // 1 stores false.
            boolean z2 = true;
            int status = ConsentManager.getConsentInfo().getConsentStatus();
            if (status != 2 && status != 3 && status != 0) {
                z2 = false;
            }
            CoreApplication instance = CoreApplication.instance;
            ContextUtils.ensureInitialized();
            NamespacedStore prefs = RemoteSettings.instance.getPreferences("_AdConset");
            PreferenceWriter ed = new PreferenceWriter(prefs);
            ed.putBoolean("", z2);
            ed.putInt(status, "");
            ed.putLong(System.currentTimeMillis(), "");
            ed.sync(false);
            if (formError != null) {
                z = true;
            }
            // kind 0: nothing constructs it; FirstKind has no form-dismissed listener role anywhere in the tree
            // listener.onFormDismissed(z);
            return;

        default:
            Activity activity1 = this.activity;
            // The payload must be a ConsentRequest whose callback is a ValueHolder2, or these
            // casts throw ClassCastException.
            ConsentRequest listener1 = (ConsentRequest) this.payload;
            AtomicBoolean consentReady1 = ConsentManager.initialized;
            boolean flag = false;
            if (formError != null) {
                ProtoUtils.logMessage(activity1, "show consent form err: " + ConsentManager.formatError(formError));
            }
            boolean flag1 = true;
            int status1 = ConsentManager.getConsentInfo().getConsentStatus();
            if (status1 != 2 && status1 != 3 && status1 != 0) {
                flag1 = false;
            }
            CoreApplication instance1 = CoreApplication.instance;
            ContextUtils.ensureInitialized();
            NamespacedStore prefs1 = RemoteSettings.instance.getPreferences("_AdConset");
            PreferenceWriter ed1 = new PreferenceWriter(prefs1);
            ed1.putBoolean("", flag1);
            ed1.putInt(status1, "");
            ed1.putLong(System.currentTimeMillis(), "");
            // The preferences are written before the session refresh starts.
            ed1.sync(false);
            // The flag passed on is true only when the form reported no error.
            if (formError == null) {
                flag = true;
            }
            // The start steps go on (ValueHolder2 kind 12), as after a consent update with no form.
            ((ValueHolder2) listener1.callback).refreshSession(flag);
            return;
    }
}
}
