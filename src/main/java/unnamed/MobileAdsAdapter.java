/*
 * Base for mediation adapters: subclasses supply initialization with its configs and both version
 * infos. Native ad mapping is optional and throws IllegalStateException with the shared message
 * unless overridden.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract class MobileAdsAdapter implements AdapterContract {
    public static final String ERROR_MESSAGE_METHOD_NOT_FOUND = "Method is not found";
    public static final AdapterCompanion Companion = new AdapterCompanion();

    public abstract void initialize(Context context, InitializationConfig initializationConfig, List<AdapterConfig> adapterConfigs);
    public abstract VersionInfo getSDKVersionInfo();
    public abstract VersionInfo getVersionInfo();

    public void loadNativeAdMapper(NativeAdRequest nativeAdRequest, MapperCallback mapperCallback) {
        throw new IllegalStateException(ERROR_MESSAGE_METHOD_NOT_FOUND);
    }
}
