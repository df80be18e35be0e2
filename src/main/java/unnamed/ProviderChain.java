/*
 * Builds an ordered list of provider rules from a dependency holder and uses it to create
 * executors and composite providers. Three condition predicates come first. On API 28 and later a
 * ConnectivitySource wrapping the system ConnectivityManager follows; on older versions four
 * telephony-based rules take its place. resolve keeps the rules that match a request, creates one
 * provider per match from the request key, and wraps them in a CompositeProvider. The second
 * constructor takes a prepared list directly.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProviderChain implements ProviderSource {
    public final ArrayList providers;

    public ProviderChain(DependencyHolder dependencyHolder) {
        int defaultValue = ProviderDefaults.VALUE;
        NetworkSource networkSource = (NetworkSource) dependencyHolder.factory;
        TelephonySource telephonySource = (TelephonySource) dependencyHolder.extra;
        ArrayList arrayListOf = AppUtils.arrayListOf(new ProviderRule[]{new ConditionPredicate(networkSource, 0), new ConditionPredicate((PowerStateSource) dependencyHolder.holder, 1), new ConditionPredicate((NetworkSource) dependencyHolder.cache, 4)});
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = ((Context) dependencyHolder.data).getSystemService(Context.CONNECTIVITY_SERVICE);
            arrayListOf.add(new ConnectivitySource((ConnectivityManager) systemService));
        } else {
            arrayListOf.addAll((Collection) AppUtils.asListOrEmpty(new BaseMatcher[]{new ConditionPredicate(telephonySource, 2), new ConditionPredicate(telephonySource, 3), new NetworkNotRoamingController(telephonySource), new SimStateSource(telephonySource)}));
        }
        this.providers = arrayListOf;
    }

    @Override // unnamed.ProviderSource
    public final List getProviders() {
        return this.providers;
    }

    @Override // unnamed.ProviderSource
    public final ProviderExecutor createExecutor() {
        ArrayList arrayList = this.providers;
        // Only the first entry decides the executor type, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (((ProviderItem) arrayList.get(0)).isStatic()) {
            return new SingleProviderExecutor(1, arrayList);
        }
        return new ChainedProviderExecutor(arrayList);
    }

    @Override // unnamed.ProviderSource
    public final boolean isSingleProvider() {
        ArrayList arrayList = this.providers;
        // True only for a list of exactly one static entry. A longer list with a static head still
        // gets a SingleProviderExecutor from createExecutor, but reports false here.
        return arrayList.size() == 1 && ((ProviderItem) arrayList.get(0)).isStatic();
    }

    public Provider resolve(ProviderRequest request) {
        Iterable<ProviderRule> iterable = this.providers;
        ArrayList arrayList = new ArrayList();
        for (ProviderRule providerRule : iterable) {
            if (providerRule.matches(request)) {
                arrayList.add(providerRule);
            }
        }
        List list = arrayList;
        ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList2.add(((ProviderRule) it.next()).createProvider(request.key));
        }
        // When no rule matches, the CompositeProvider receives an empty array.
        Collection mutableSetOf = (Collection) CollectionUtils.immutable((List) arrayList2);
        Provider[] provArr = (Provider[]) mutableSetOf.toArray(new Provider[0]);
        return IntMixer.create(new CompositeProvider(4, provArr));
    }

    public ProviderChain(ArrayList providers) {
        this.providers = providers;
    }
}
