/*
 * Adds a provider's widget ids to the widget configuration builder passed to invoke. It builds a
 * small message holding the provider's canonical class name and all ids in array order, then
 * appends it to the config. Kind 0 appends a ProviderIdList through addIdList, and any other kind
 * appends a ProviderIdSet through addIdSet. The call returns UnitResult.INSTANCE.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider;

public final class WidgetAppsInvoker implements Action {
  public final byte kind;
  public final WidgetFindAppsProvider provider;
  public final int[] appIds;

  public WidgetAppsInvoker(final WidgetFindAppsProvider provider, final int[] appIds, byte kind) {
    this.kind = kind;
    this.provider = provider;
    this.appIds = appIds;
  }

  @Override
  public final Object invoke(final Object value) {
    byte kind = this.kind;
    UnitResult done = UnitResult.INSTANCE;
    int[] ids = this.appIds;
    WidgetFindAppsProvider provider = this.provider;
    MessageBuilder config = (WidgetConfigBuilder)value;
    switch (kind) {
      case 0: {
        MessageBuilder builder = ProviderIdList.newBuilder();
        // getCanonicalName returns null for anonymous or local provider classes.
        String canonicalName = provider.getClass().getCanonicalName();
        // Every write to a builder's instance, including the config's, comes right after
        // copyOnWrite on that builder; new writes should keep that call in front of them.
        builder.copyOnWrite();
        ((ProviderIdList)builder.instance).setClassName(canonicalName);
        Iterable idList = (Iterable)ArrayLookup.toList(ids);
        builder.copyOnWrite();
        ((ProviderIdList)builder.instance).addAllIds(idList);
        ProviderIdList built = (ProviderIdList)builder.build();
        config.copyOnWrite();
        ((WidgetConfig)config.instance).addIdList(built);
        return done;
      }
      default: {
        MessageBuilder builder = ProviderIdSet.newBuilder();
        String canonicalName = provider.getClass().getCanonicalName();
        builder.copyOnWrite();
        ((ProviderIdSet)builder.instance).setClassName(canonicalName);
        Iterable idList = (Iterable)ArrayLookup.toList(ids);
        builder.copyOnWrite();
        ((ProviderIdSet)builder.instance).addAllIds(idList);
        ProviderIdSet built = (ProviderIdSet)builder.build();
        config.copyOnWrite();
        ((WidgetConfig)config.instance).addIdSet(built);
        return done;
      }
    }
  }
}
