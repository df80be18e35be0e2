package unnamed;

import android.content.Context;

/**
 * What a receiver-holding PreferenceController registers its broadcast receiver with: the
 * context.
 */
public class ReceiverHost {
    public final Context context;

    public ReceiverHost(Context context) {
        this.context = context;
    }
}
