package unnamed;

import android.content.Context;

/**
 * One entry of a list of requirements (ValueHolder2's kind 20): its key, whether it is required,
 * and whether it is already installed on the device.
 */
public interface Requirement {
    Object getKey();

    boolean isRequired();

    boolean isInstalled(Context context);
}
