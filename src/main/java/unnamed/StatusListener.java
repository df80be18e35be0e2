package unnamed;

import android.os.IInterface;

public interface StatusListener extends IInterface {
}
