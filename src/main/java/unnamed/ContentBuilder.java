package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfo2 step by step.
 */
public interface ContentBuilder {
    ContentInfo2 build();

    void setExtras(Bundle bundle);

    void setFlags2(int flags);

    void setLinkUri2(Uri uri);
}
