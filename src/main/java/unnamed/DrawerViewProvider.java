package unnamed;

import com.google.android.material.navigation.NavigationView;
import com.lorsaza.gphone.app2sd.R;

import kotlin.jvm.functions.Function0;

/**
 * Finds, on first use, the views of the drawer layout that BaseNavigationDrawerActivity keeps
 * lazily: 0 the DrawerLayout, 1 the host panel (none in the app's layout), 2 the header of the
 * navigation view, 3 the navigation view, 4 the container of the window's own content, 5 the list
 * of the drawer's items. The window reads no other kind.
 */
public final class DrawerViewProvider implements Function0<Object> {
    public final BaseNavigationDrawerActivity activity;
    public final int kind;

    public DrawerViewProvider(BaseNavigationDrawerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.drawer_layout);
            case 2: {
                NavigationView navigationView = activity.getNavigationView();
                return navigationView != null && navigationView.getHeaderCount() > 0
                        ? navigationView.getHeaderView(0) : null;
            }
            case 3:
                return activity.findViewById(R.id.nv_drawer);
            case 4:
                return activity.findViewById(R.id.nv_content);
            case 5:
                return activity.findViewById(R.id.nv_list);
            default:
                return null;
        }
    }
}
