/*
 * Feature check whose isSupported runs one of three WebView tests chosen by variant, each combined
 * with the base FeatureCheck result. Variant 0 needs the loaded WebView package to reach a minimum
 * version code, and variant 1 needs multi-process support that is also enabled. Any other value
 * needs MULTI_PROFILE support.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

public final class WebViewFeatureCheck extends FeatureCheck {
    public final int variant;

    public WebViewFeatureCheck(int variant, String featureName, String packageName) {
        super(2, featureName, packageName);
        this.variant = variant;
    }

    @Override
    public final boolean isSupported() {
        switch (this.variant) {
            case 0:
                if (super.isSupported()) {
                    PackageInfo packageInfo = WebViewCompat.getCurrentLoadedWebViewPackage();
                    // Having no WebView package loaded counts as unsupported.
                    if (packageInfo == null) {
                        return false;
                    }
                    else if (Build.VERSION.SDK_INT >= 28) {
                        return AppProcessHelper.getVersionCode(packageInfo) >= 636700000L;
                    }
                    return packageInfo.versionCode >= 636700000;
                }
                return false;
            case 1:
                // Checks for the MULTI_PROCESS feature before calling isMultiProcessEnabled.
                if (super.isSupported() && WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
                    return WebViewCompat.isMultiProcessEnabled();
                }
                return false;
            default:
                // This variant checks the feature before the base check, the reverse order of the
                // other two.
                return WebViewFeature.isFeatureSupported("MULTI_PROFILE") && super.isSupported();
        }
    }
}
