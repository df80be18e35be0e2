/*
 * Acts as a lazy provider whose get builds one of three objects, chosen by the id fixed at
 * construction. Id 0 fills a SessionHolder and assembles an AppComponents from it. Id 1 builds a
 * ServiceImpl over a ServiceConfig. Any other id delegates to FragmentUtil.create. Each get
 * constructs new objects, and case 0 nests a ProviderFactory with id 1 as its clock provider, so
 * that case reuses case 1 with the same context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderFactory implements LazyProvider {
    public final int id;
    public final Context context;


    public ProviderFactory(Context context, int i) {
        this.id = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Context context = this.context;
        switch (i) {
            case 0: {
                Object obj = AppComponents.LOCK;
                SessionHolder sessionHolder = new SessionHolder();
                sessionHolder.context = context;
                // getClass on a null context throws NullPointerException, so a missing context
                // fails here before anything is built.
                context.getClass();

                if (sessionHolder.defaultProvider == null) {
                    sessionHolder.defaultProvider = AppComponents.defaultProvider;
                }
                if (sessionHolder.clockProvider == null) {
                    // The clock provider is a ProviderFactory with id 1 over the same context, so
                    // resolving it later runs case 1 of this switch.
                    sessionHolder.clockProvider = CommonUtils3.asSerializable(new ProviderFactory((Context) sessionHolder.context, 1));
                }
                if (sessionHolder.cacheHelper == null) {
                    // The cache helper and the sync helper both wrap the holder itself and differ
                    // only in the int they are given, 1 here and 0 below.
                    sessionHolder.cacheHelper = new SessionHelper(sessionHolder, 1);
                }
                if (sessionHolder.networkProvider == null) {
                    ArrayList list = new ArrayList();
                    AdDataSource adDataSource = new AdDataSource((Context) sessionHolder.context);
                    CachingSource cachingSource = new CachingSource(adDataSource);
                    new ConcurrentHashMap();
                    // Order matters to ListSource: the caching source over AdDataSource comes
                    // first and FallbackSource second.
                    Collections.addAll(list, new DataSourceEntry[]{cachingSource, new FallbackSource()});
                    sessionHolder.networkProvider = CommonUtils3.asSerializable(new ListSource(0, list));
                }
                if (sessionHolder.syncHelper == null) {
                    sessionHolder.syncHelper = new SessionHelper(sessionHolder, 0);
                }

                // Arguments follow the AppComponents constructor's order, each cast from the
                // holder's field.
                return new AppComponents(
                        (Context) sessionHolder.context,
                        (LazyProvider) sessionHolder.defaultProvider,
                        (LazyProvider) sessionHolder.clockProvider,
                        (SessionHelper) sessionHolder.cacheHelper,
                        (LazyProvider) sessionHolder.networkProvider,
                        (SessionHelper) sessionHolder.syncHelper
                );
            }
            case 1: {
                Object obj = AppComponents.LOCK;
                return new ServiceImpl(new ServiceConfig(context,
                        Defaults.OPTIONS,
                        SchedulerDefaults.MAIN,
                        IoScheduler.INSTANCE)
                );
            }
            // Covers every id other than 0 and 1, negative ones included.
            default: {
                Object obj = Placeholders.NONE;
                return FragmentUtil.create(context);
            }
        }
    }
}
