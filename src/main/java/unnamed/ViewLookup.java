/*
 * Looks up one view lazily, when invoke is called, from whichever of three hosts the constructor
 * set. invoke checks host first, then window, then source. A host lookup passes index as the view
 * id itself, while window and source lookups treat index as a kind that maps to a fixed id.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
public final class ViewLookup implements Supplier2 {
    public final int index;
    /**
     * Only the first constructor sets this; the other two leave it null. invoke's last switch is
     * therefore reached only by lookups built with an activity.
     */
    public final BaseNavigationDrawerActivity source;

    public ViewLookup(BaseNavigationDrawerActivity activity, int i) {
        this.index = i;
        this.source = activity;
    }

    // The progress PiP window's views (AutoAccessPipWnd's lazy lookups, kinds 0-5).
    public BaseAdWindow window;

    public ViewLookup(BaseAdWindow window, int i) {
        this.index = i;
        this.source = null;
        this.window = window;
    }

    // A settings host's views by id (SettingsHostActivity's lazy lookups).
    public com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd host;

    public ViewLookup(com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd host, int viewId) {
        this.index = viewId;
        this.source = null;
        this.host = host;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        if (this.host != null) {
            // Here index is a resource id, not a kind, so requireView receives it unchanged.
            return this.host.requireView(this.index);
        }
        if (this.window != null) {
            // Kinds 0-4 pick fixed views; every other index, negative ones included, falls through
            // to label_text.
            switch (this.index) {
                case 0:
                    return this.window.requireView(R.id.cur_text);
                case 1:
                    return this.window.requireView(R.id.total_text);
                case 2:
                    return this.window.requireView(R.id.message_text);
                case 3:
                    return this.window.requireView(R.id.progress_bar);
                case 4:
                    return this.window.requireView(R.id.progress_text);
                default:
                    return this.window.requireView(R.id.label_text);
            }
        }
        // Kinds 0-2 go through getView and kinds 3-6 through requireView. Any index outside 0-6
        // returns ad_view_container.
        switch (this.index) {
            case 0:
                return this.source.getView(R.id.toolbar);
            case 1:
                return this.source.getView(R.id.toolbar_layout);
            case 2:
                return this.source.getView(R.id.toolbar_title);
            case 3:
                return this.source.requireView(R.id.expand_toggle);
            case 4:
                return this.source.requireView(R.id.app_bar_layout);
            case 5:
                return this.source.requireView(R.id.exit_button);
            case 6:
                return this.source.requireView(R.id.exit_label);
            default:
                return this.source.requireView(R.id.ad_view_container);
        }
    }
}
