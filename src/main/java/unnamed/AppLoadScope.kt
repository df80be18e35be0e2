package unnamed

import androidx.lifecycle.LiveDataScope

/** The scope an app-details load runs in: the liveData builder's scope of the loaded item. */
typealias AppLoadScope = LiveDataScope<AppItem?>
