/*
 * Shares one HostWrapper of kind 27 around the factory's webkit-to-compat converter.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final HostWrapper converter = new HostWrapper(
      27,
      WebViewFactoryHolder.factory.getWebkitToCompatConverter()
    );
}
