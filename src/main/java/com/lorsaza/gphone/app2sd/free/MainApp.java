package com.lorsaza.gphone.app2sd.free;

import unnamed.IntentExtras2;
import unnamed.MainApplication;

/**
 * The application of the free build. Its main window, the one that notifications, the tile,
 * widgets and shortcuts open, is the start window IntentExtras2.
 */
public final class MainApp extends MainApplication {
    public MainApp() {
        super(IntentExtras2.class);
    }
}
