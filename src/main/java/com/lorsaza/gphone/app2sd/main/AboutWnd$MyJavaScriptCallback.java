/*
 * Builds one javascript: URL that hides parts of the loaded page and fills in the app name, then
 * posts it to the owning window's jsHandler as a JS_SetPunctuResult message. Each section whose
 * bit in wnd.unmovableFlags is clear is hidden, so only the sections whose bits are set stay
 * visible.
 */
package com.lorsaza.gphone.app2sd.main;

import android.os.Message;
import android.text.TextUtils;

import com.lorsaza.gphone.base.util.BaseJsCallback;

final class AboutWnd$MyJavaScriptCallback extends BaseJsCallback {
    final AboutWnd wnd;

    AboutWnd$MyJavaScriptCallback(AboutWnd wnd) {
        this.wnd = wnd;
    }

    public final void LoadDocCompleted() {
        final StringBuilder sb = new StringBuilder(2048);
        sb.append("javascript:");
        // A clear bit hides the matching element; e.g. flags 0x21 keep app_widget (1) and
        // boot_completed (0x20) and hide the other six.
        if (0 == (wnd.unmovableFlags & 0x80)) {
            hideElement(sb, "account_manager");
        }
        if (0 == (wnd.unmovableFlags & 1)) { 
            hideElement(sb, "app_widget");
        }
        if (0 == (wnd.unmovableFlags & 0x20)) {
            hideElement(sb, "boot_completed");
        }
        if (0 == (wnd.unmovableFlags & 0x40)) {
            hideElement(sb, "device_admin");
        }
        if (0 == (wnd.unmovableFlags & 0x10)) {
            hideElement(sb, "ime");
        }
        if (0 == (wnd.unmovableFlags & 8)) {
            hideElement(sb, "live_folder");
        }
        if (0 == (wnd.unmovableFlags & 4)) {
            hideElement(sb, "live_wallpaper");
        }
        if (0 == (wnd.unmovableFlags & 0x100)) {
            hideElement(sb, "sync_adapter");
        }
        // The name is written inside a single-quoted JS string; a null name appends the text null.
        sb.append("document.getElementById('name').innerHTML='").append(escapeForJs(wnd.appName))
            .append("';");

        // The script is not run here but handed to the window's handler, which receives it as the
        // message object.
        final Message m = wnd.jsHandler.obtainMessage(AboutWnd.JS_SetPunctuResult, sb.toString());
        wnd.jsHandler.sendMessage(m);
    }

    // app names may contain quotes or markup
    private static String escapeForJs(String s) {
        if (s == null) {
            return null;
        }
        // htmlEncode turns quotes and markup characters into entities so the name cannot close the
        // quoted string; backslashes, which it leaves alone, are then doubled so JS does not read
        // them as escapes.
        return TextUtils.htmlEncode(s).replace("\\", "\\\\");
    }

    private static void hideElement(StringBuilder sb, String id) {
        sb.append("document.getElementById('")
            .append(id)
            .append("').style.display='none';");
    }
}
