/*
 * Resolves the WebView provider factory once, in the static initializer. The handler from
 * GlueLoader is wrapped in a boundary proxy, and a missing glue class selects the fallback factory
 * instead. Other reflective failures are passed to ExceptionUtils.rethrow.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final ProviderFactory provider;

    static
    {
        ProviderFactory factory = null;
        loading:
        {
            InvocationHandler handler;
            try
            {
                handler = GlueLoader.fetchHandler();
            }
            catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e)
            {
                ExceptionUtils.rethrow(e);
                break loading;
            }
            catch (ClassNotFoundException classnotfoundexception)
            {
                factory = new FallbackProviderFactory();
                break loading;
            }
            factory = new TaggedHolder((WebViewProviderFactoryBoundaryInterface)BoundaryProxy.create(WebViewProviderFactoryBoundaryInterface.class, handler), (byte)7);
        }
        provider = factory;
    }
}
