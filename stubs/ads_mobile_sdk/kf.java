package ads_mobile_sdk;

import android.app.Activity;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A loaded app open ad. The stand-ins load no ad, so none exists unless a caller supplies one.
 */
public interface kf {
    void setAdEventCallback(Object callback);

    void show(Activity activity);
}
