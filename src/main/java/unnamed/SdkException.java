package unnamed;

/**
 * Both constructors pass their arguments straight to BaseSdkException.
 */
public class SdkException extends BaseSdkException
{
    public SdkException(final String s) {
        super(s);
    }
    
    public SdkException(final String s, final Throwable t) {
        super(s, t);
    }
}
