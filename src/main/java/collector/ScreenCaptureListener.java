/*
 * Counts screen captures by incrementing the shared EventCounter.eventCount on each callback.
 */
package collector;

import android.app.Activity.ScreenCaptureCallback;

public final class ScreenCaptureListener implements ScreenCaptureCallback {
    public final void onScreenCaptured() {
        EventCounter.eventCount.getAndIncrement();
    }
}
