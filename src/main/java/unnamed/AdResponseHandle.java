/*
 * Handle to an ad response that exposes its response info and can be destroyed.
 */
package unnamed;

public interface AdResponseHandle
{
    void destroy();
    
    AdResponseInfo getResponseInfo();
}
