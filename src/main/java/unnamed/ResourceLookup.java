package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int getIdentifier(Context context, String str);

    int getIdentifierWithFallback(Context context, String str, boolean z);
}
