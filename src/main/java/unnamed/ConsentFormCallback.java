package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormCallback {
    public final Object payload;
    public final byte type;
    public final Activity activity;

    public ConsentFormCallback(Activity activity, Object payload, byte type) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    public final void onConsentResult(BillingCommand formError) {
    switch (type) {
        case 0:
            Activity activity = this.activity;
            FirstKind listener = (FirstKind) this.payload;
            AtomicBoolean consentReady = AdConsent.sdkReady;
            boolean z = false;
            if (formError != null) {
                AlertBuilder.showError(activity, "show privacy options form err: " + AdConsent.describeError(formError));
            }
            boolean z2 = true;
            int status = AdConsent.getConsentInfo().getConsentStatus();
            if (status != 2 && status != 3 && status != 0) {
                z2 = false;
            }
            CoreApplication instance = CoreApplication.instance;
            AppHolder.getApp();
            PrefFile prefs = PrefStore.DEFAULT.open("_AdConset");
            PrefEditor ed = new PrefEditor(prefs);
            ed.putBoolean("", z2);
            ed.putInt(status, "");
            ed.putLong(System.currentTimeMillis(), "");
            ed.save(false);
            if (formError != null) {
                z = true;
            }
            listener.onFormDismissed(z);
            return;

        default:
            Activity activity1 = this.activity;
            ConsentRequest listener1 = (ConsentRequest) this.payload;
            AtomicBoolean consentReady1 = AdConsent.sdkReady;
            boolean flag = false;
            if (formError != null) {
                AlertBuilder.showError(activity1, "show consent form err: " + AdConsent.describeError(formError));
            }
            boolean flag1 = true;
            int status1 = AdConsent.getConsentInfo().getConsentStatus();
            if (status1 != 2 && status1 != 3 && status1 != 0) {
                flag1 = false;
            }
            CoreApplication instance1 = CoreApplication.instance;
            AppHolder.getApp();
            PrefFile prefs1 = PrefStore.DEFAULT.open("_AdConset");
            PrefEditor ed1 = new PrefEditor(prefs1);
            ed1.putBoolean("", flag1);
            ed1.putInt(status1, "");
            ed1.putLong(System.currentTimeMillis(), "");
            ed1.save(false);
            if (formError == null) {
                flag = true;
            }
            ((ValueHolder2) listener1.callback).refreshSession(flag);
            return;
    }
}
}
