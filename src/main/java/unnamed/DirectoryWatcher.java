/*
 * Watches one directory for entries moved in or out, created or deleted. Each such event is handed
 * to the owning window as a FileEventTask on its UI thread.
 */
package unnamed;

import android.os.FileObserver;

import com.lorsaza.gphone.app2sd.IO.MySelectDirWnd;

public final class DirectoryWatcher extends FileObserver {
    
    public final MySelectDirWnd owner;
    
    public DirectoryWatcher(MySelectDirWnd dirWnd, final String dirPath) {
        super(dirPath, FileObserver.MOVED_FROM | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE);
        this.owner = dirWnd;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Events carrying none of the four watched bits are ignored.
        if ((event & (MOVED_FROM | MOVED_TO | CREATE | DELETE)) == 0) {
            return;
        }
        
        final MySelectDirWnd wnd = owner;
        FileEventTask r = new FileEventTask(this, (byte) 29);
        // FileObserver delivers events on its own background thread, so the UI work is posted to
        // the window's UI thread.
        wnd.runOnUiThread(r);
    }
}
