package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.WidgetProvider;

import java.text.DateFormat;
import java.util.Random;

public final class WidgetUpdateTask implements Runnable {
    public final int mode;

    public WidgetUpdateTask(WidgetProvider provider, int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        Random random = RandomHolder.random;
        Context context = MiscUtils.getAppContext();
        DateFormat fmt = WidgetProvider.timeFormat;
        // Mode 1 refreshes widgets with false and mode 2 with true; any other mode does nothing.
        // The provider argument is not kept.
        if (this.mode == 1) {
            WidgetProvider.updateAllWidgets(context, false);
        } else if (this.mode == 2) {
            WidgetProvider.updateAllWidgets(context, true);
        }
    }
}
