package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
