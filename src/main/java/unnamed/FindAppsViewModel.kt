package unnamed

import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsConfWnd

/**
 * The find-apps window's view model: the app groups ("_group") its group spinner is kept on, loaded
 * and published as groups the way the freeze-apps widget's configure window loads them.
 */
typealias FindAppsViewModel = WidgetFreezeAppsConfWnd.GroupViewModel
