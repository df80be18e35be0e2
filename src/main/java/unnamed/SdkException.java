/*
 * FirebaseException subclass that takes a message and, optionally, a cause.
 */
package unnamed;

import com.google.firebase.FirebaseException;

public class SdkException extends FirebaseException
{
    public SdkException(final String s) {
        super(s);
    }
    
    public SdkException(final String s, final Throwable t) {
        super(s, t);
    }
}
