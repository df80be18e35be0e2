/*
 * Assembles a one-off provider graph for the REWARDED format from the component returned by
 * ads_mobile_sdk.d21.a(), obtains a b53 from it and passes the work to the dispatcher taken from
 * that component's D3. The request is wrapped twice with ok1.a: one copy feeds the jx factory
 * through lf0 and the other goes straight to the zq factory. Boolean.FALSE is likewise wrapped
 * twice, once for jx and once for zq. Each factory is wrapped in a gq0 before being passed on, and
 * NullProviders.ABSENT fills three an1 slots and one jx slot.
 */
package unnamed;

import ads_mobile_sdk.b53;
import ads_mobile_sdk.ma3;
import ads_mobile_sdk.xb3;

public interface RewardedAdLoader extends LoaderContract {

    /**
     * Loads a rewarded ad.
     * @param request The ad request.
     */
    static void loadRewardedAd(PreloadRequest request, ValueHolder2 valueHolder) {
        // Reading these static fields forces their classes to initialize first, and getClass
        // throws NullPointerException if either field is null.
        xb3.d.getClass();
        AdSettings.INSTANCE.getClass();
        ads_mobile_sdk.dp1 dispatcher = (ads_mobile_sdk.dp1) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).D3.get();
        // Every dependency below comes from this component's fields; only the dispatcher is read
        // from D3.
        ads_mobile_sdk.vh0 component = ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).c;
        ma3 format = ma3.REWARDED;
        Boolean notFlagged = Boolean.FALSE;
        ads_mobile_sdk.ok1 absent = NullProviders.ABSENT;
        ads_mobile_sdk.an1 absentBundle = new ads_mobile_sdk.an1(absent, absent, absent, (byte) 9);
        ads_mobile_sdk.gq0 absentBundleProvider = new ads_mobile_sdk.gq0(absentBundle);
        InstanceProvider baseDependency = component.D0;
        ads_mobile_sdk.xq baseFactory = new ads_mobile_sdk.xq(baseDependency, (byte) 3);
        ads_mobile_sdk.gq0 baseProvider = new ads_mobile_sdk.gq0(baseFactory);
        ads_mobile_sdk.ok1 formatInstance = ads_mobile_sdk.ok1.a(format);
        ads_mobile_sdk.ok1 flagInstance = ads_mobile_sdk.ok1.a(notFlagged);
        ads_mobile_sdk.ok1 requestInstance = ads_mobile_sdk.ok1.a(request);
        ads_mobile_sdk.lf0 requestFactory = new ads_mobile_sdk.lf0(requestInstance);
        ads_mobile_sdk.ok1 requestFlagInstance = ads_mobile_sdk.ok1.a(notFlagged);
        ads_mobile_sdk.qn0 firstSource = component.V0;
        InstanceProvider firstDependency = component.h;
        InstanceProvider secondDependency = component.s;
        ads_mobile_sdk.jx requestConfigFactory = new ads_mobile_sdk.jx(firstSource, formatInstance, requestFactory, baseProvider, requestFlagInstance, firstDependency, secondDependency, absent);
        ads_mobile_sdk.gq0 requestConfigProvider = new ads_mobile_sdk.gq0(requestConfigFactory);
        ads_mobile_sdk.ok1 loaderRequestInstance = ads_mobile_sdk.ok1.a(request);
        LaunchFactory launchFactory = AppInfoLauncher.FACTORY;
        // The same launchProvider backs the tq wrapper that zq receives.
        ads_mobile_sdk.gq0 launchProvider = new ads_mobile_sdk.gq0(launchFactory);
        ads_mobile_sdk.tq launchWrapper = new ads_mobile_sdk.tq(launchProvider, (byte) 14);
        ads_mobile_sdk.gq0 launchWrapperProvider = new ads_mobile_sdk.gq0(launchWrapper);
        InstanceProvider thirdDependency = component.r4;
        ads_mobile_sdk.qn0 secondSource = component.t;
        InstanceProvider secondDependencyCopy = component.s;
        InstanceProvider fourthDependency = component.G;
        InstanceProvider fifthDependency = component.d;
        ads_mobile_sdk.ah0 extraSource = component.t4;
        InstanceProvider sixthDependency = component.i0;
        ads_mobile_sdk.zq loaderFactory = new ads_mobile_sdk.zq(thirdDependency, secondSource, absentBundleProvider, secondDependencyCopy, fourthDependency, baseProvider, formatInstance, fifthDependency, flagInstance, requestConfigProvider, loaderRequestInstance, extraSource, launchWrapperProvider, sixthDependency,
                (byte) 2);
        InstanceProvider loaderProvider = new ads_mobile_sdk.gq0(loaderFactory);
        new ads_mobile_sdk.tq(launchProvider, (byte) 7);
        // The loader is taken from the provider here and passed, with valueHolder and a null third
        // argument, into the il given to dispatcher.a.
        b53 loader = (b53) loaderProvider.get();
        dispatcher.a((UnaryFunction) new ads_mobile_sdk.il(loader, valueHolder, null, (byte) 2));
    }
}
