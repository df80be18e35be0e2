package unnamed;

import com.lorsaza.gphone.app2sd.R;

/**
 * RingtonePreferenceCompat's attributes (res/values/attrs_ringtone.xml): index 0 the title format,
 * index 1 the flag for the shared summary provider.
 */
public final class RingtoneStyleable {
    public static final int[] attrs = R.styleable.RingtonePreferenceCompat;

    private RingtoneStyleable() {
    }
}
