/*
 * Watches one directory for creation events, since mask 256 is FileObserver.CREATE. It increments
 * the shared EventCounter.eventCount once for each event.
 */
package collector;

import android.os.FileObserver;

import java.io.File;

public final class DirectoryWatcher extends FileObserver {
    public final int mode;

    public DirectoryWatcher(File observable, int mode2) {
        super(observable, 256);
        this.mode = mode2;
    }

    public final void onEvent(int event, String path) {
        // Both branches do the same work, so mode does not change the behaviour.
        switch (this.mode) {
            case 0:
                EventCounter.eventCount.getAndIncrement();
                return;
            default:
                EventCounter.eventCount.getAndIncrement();
                return;
        }
    }
}
