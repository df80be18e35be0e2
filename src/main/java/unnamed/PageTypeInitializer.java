package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;

import kotlin.jvm.functions.Function0;

/**
 * Reads the about window's page type from the intent it was started with (AboutPolicy), 0 (the
 * about page) when there is none.
 */
public final class PageTypeInitializer implements Function0<Object> {
    public final AboutWnd wnd;
    public final byte kind;

    public PageTypeInitializer(AboutWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent = wnd.getIntent();
        return intent != null ? intent.getIntExtra(AboutPolicy.EXTRA_PAGE_TYPE, 0) : 0;
    }
}
