/*
 * Click handler for the app details window whose action is fixed by the constructor that built it:
 * id 0 opens the app's store page, id 1 uninstalls the app, and any other id opens its system
 * settings. Each action reads the package name from app, and the uninstall and store actions ask
 * owner to reload its info once the request is issued.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;

public final class AppActionClickListener2 implements View.OnClickListener
{
    public final AppEntry app;
    public final AppInfoWnd owner;
    public final Object delegate;
    public final int id;
    
    /**
     * The first two constructors take the same three types in swapped order, so argument order
     * alone selects the store page (0) or the uninstall (1).
     */
    public AppActionClickListener2(final Context context, final AppEntry app, final AppInfoWnd owner) {
        this.id = 0;
        this.delegate = context;
        this.app = app;
        this.owner = owner;
    }
    
    public AppActionClickListener2(final Context context, final AppInfoWnd owner, final AppEntry app) {
        this.id = 1;
        this.delegate = context;
        this.owner = owner;
        this.app = app;
    }
    
    public AppActionClickListener2(final AppInfoWnd owner, final AppEntry app, final View view) {
        this.id = 2;
        this.owner = owner;
        this.app = app;
        this.delegate = view;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            default: {
                final Object delegate = this.delegate;
                final AppEntry app = this.app;
                final String packageName = app.packageName;
                final AppInfoWnd owner = this.owner;
                // Here delegate holds the View passed to the third constructor, forwarded to
                // openAppSettings along with owner's activity.
                AppItemHelper.openAppSettings(owner.requireActivity(), owner, packageName, 10000, true, false, false, 1, (View)delegate);
                return;
            }
            case 1: {
                final Context context = (Context)this.delegate;
                // With the root uninstaller enabled, the package goes to RootFuncWnd as a one-item
                // list; otherwise the request is made only when context is an Activity, and
                // nothing is requested for other contexts.
                if (PrefWnd.isRootUninstallerEnabled(context)) {
                    final String packageName2 = this.app.packageName;
                    final ArrayList list = new ArrayList(1);
                    list.add((Object)packageName2);
                    RootFuncWnd.startUninstall(this.owner, list);
                }
                else {
                    final String packageName3 = this.app.packageName;
                    if (context instanceof Activity) {
                        RequestRegistry.request(10001, (Activity)context, packageName3);
                    }
                }
                // reloadInfo runs right after the request call returns, including when no request
                // was made.
                this.owner.reloadInfo();
                return;
            }
            case 0: {
                final Context context2 = (Context)this.delegate;
                final String packageName4 = this.app.packageName;
                if (context2 instanceof Activity) {
                    AppItemHelper.openMarketPage(10004, (Activity)context2, packageName4);
                }
                this.owner.reloadInfo();
                return;
            }
        }
    }
}
