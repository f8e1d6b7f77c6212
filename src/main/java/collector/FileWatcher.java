/*
 * FileObserver for a path and event mask chosen by the caller. Every delivered event increments
 * the shared EventCounter.eventCount, whatever the mode.
 */
package collector;

import android.os.FileObserver;

public final class FileWatcher extends FileObserver {
    public final int mode;

    public FileWatcher(String path, int mask, int mode2) {
        super(path, mask);
        this.mode = mode2;
    }

    public final void onEvent(int event, String path) {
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
