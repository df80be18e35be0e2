package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfoCompat step by step.
 */
public interface ContentBuilder {
    ContentInfoCompat build();

    void setExtras(Bundle bundle);

    void setFlags2(int flags);

    void setLinkUri2(Uri uri);
}
