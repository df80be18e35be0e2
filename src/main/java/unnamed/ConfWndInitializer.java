package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupConfWnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The group widget config window's lazy values: kind 0 the widget id its intent carries (0, the
 * invalid id, when none), kind 1 that widget's stored config, kind 2 the banner view, kind 3 the
 * status value.
 */
public final class ConfWndInitializer implements Function0 {
    public final WidgetGroupConfWnd wnd;
    public final byte kind;

    public ConfWndInitializer(WidgetGroupConfWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Intent intent = wnd.getIntent();
                return intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
            }
            case 1:
                return WidgetGroupConfig.load(wnd, wnd.getAppWidgetId());
            case 2:
                return new AdBannerView(wnd);
            default:
                // kind 3: the status value's body is nowhere in the tree, and nothing reads it
                return Unit.INSTANCE;
        }
    }
}
