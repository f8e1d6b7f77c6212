/*
 * Keeps a polling task running only while listeners exist and the screen is on and unlocked.
 * Adding a listener triggers onScreenChanged, which passes the current audio mode on, recomputes
 * screenOn, re-registers a screen on/off receiver and then starts or cancels polling. Removing the
 * last listener, or clearing all of them, unregisters the receiver and cancels the task.
 * startPolling replaces any earlier schedule with a fresh single-thread executor that runs the
 * task's runnable every three seconds.
 */
package collector;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.Display;

import app.dispatch.DispatchReceiver;
import app.dispatch.DispatchRunnable;
import monitor.AudioModeObserver;
import scheduling.PollingRunnable;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScreenStateMonitor extends AudioModeObserver {
   public final Context context;
   public final PollingTask controller;
   public boolean screenOn;
   public DispatchReceiver receiver;

   public ScreenStateMonitor(Context context, AudioManager audioManager, PollingTask controller) {
      super(audioManager);
      this.context = context;
      this.controller = controller;
   }

   @Override
   public final void removeListener(TokenCheck listener) {
      CopyOnWriteArraySet listeners = (CopyOnWriteArraySet)this.observers;
      listeners.remove(listener);
      // Only the removal that empties the set tears down the receiver and polling; while other
      // listeners remain, both stay active.
      if (listeners.isEmpty()) {
         if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
         }

         this.controller.cancel();
      }

   }

   @Override
   public final void onScreenChanged() {
      Context context = this.context;
      // With no listeners the method does nothing, so no receiver is registered and polling is not
      // restarted.
      if (!((CopyOnWriteArraySet)this.observers).isEmpty()) {
         synchronized(this) {
            this.onModeChanged(((AudioManager)this.manager).getMode(), true);
         }

         DisplayManager displayManager = (DisplayManager)context.getSystemService("display");
         KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
         // The screen counts as on when a display is not off and the keyguard is unlocked.
         boolean screenOn = false;
         if (displayManager != null && keyguardManager != null) {
            Display[] displays = displayManager.getDisplays();
            for (Display display : displays) {
               // Display.STATE_OFF is 1; the first display in any other state ends the loop, and
               // if every display is off or either manager is missing, screenOn stays false.
               if (display.getState() != 1) {
                  screenOn = !keyguardManager.isKeyguardLocked();
                  break;
               }
            }
         }

         this.screenOn = screenOn;
         // The old receiver is dropped before a new one is registered, so repeated screen changes
         // leave exactly one receiver registered.
         if (this.receiver != null) {
            context.unregisterReceiver(this.receiver);
            this.receiver = null;
         }

         IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
         filter.addAction("android.intent.action.SCREEN_OFF");
         this.receiver = new DispatchReceiver(this, 3);
         context.registerReceiver(this.receiver, filter);
         if (this.screenOn) {
            this.startPolling();
         } else {
            this.controller.cancel();
         }

      }
   }

   @Override
   public final void addListener(TokenCheck listener) {
      ((CopyOnWriteArraySet)this.observers).add(listener);
      this.onScreenChanged();
   }

   @Override
   public final void clearListeners() {
      ((CopyOnWriteArraySet)this.observers).clear();
      this.release();
      if (this.receiver != null) {
         this.context.unregisterReceiver(this.receiver);
         this.receiver = null;
      }

      this.controller.cancel();
   }

   public final void startPolling() {
      DispatchRunnable callback = new DispatchRunnable(this, 27);
      PollingTask task = this.controller;
      // Cancelling first stops any earlier schedule, and clearing lastResult means the new run
      // starts without a previous result.
      task.cancel();
      task.callback = callback;
      task.lastResult = null;
      ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      task.executor = executor;
      // Delay 0 runs the first poll at once; after that each run starts 3000 ms after the previous
      // one finishes, because fixed delay counts from the end of a run.
      executor.scheduleWithFixedDelay((PollingRunnable)task.runnable, 0L, 3000L, TimeUnit.MILLISECONDS);
   }
}
