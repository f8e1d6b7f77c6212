/*
 * Tracks whether a phone call is under way by combining the audio manager's current mode with
 * states recorded through the listener mark methods. startListening, only with READ_PHONE_STATE,
 * registers a phone-state receiver built around this object, and stopListening, also run on
 * finalization, unregisters it. collect reads the audio mode, falls back to the stored state for
 * fifteen minutes after the last event, and returns 0, 1 or 2.
 */
package collector;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PhoneCallState extends BaseCollector implements PhoneStateListener, ListenerLifecycle {
   /**
    * Window after the last event during which a stored state is still reported once the audio mode
    * shows no call.
    */
   public static final long CALL_TIMEOUT_MS;
   public Date lastEventTime;
   public PhoneStateReceiver receiver;
   /**
    * 0 means no state yet; the ringing, off-hook, active and inactive marks set 1, the ended and
    * disconnected marks set 2.
    */
   public int state;
   public final Context context;

   static {
      CALL_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(15L);
   }

   public PhoneCallState(final Context context) {
      super(zone.bi.mobile.fingerprint.api.ParameterType.PhoneCallDirection);
      this.state = 0;
      this.context = context;
   }

   @Override
   public final void markDisconnected(final Date date) {
      this.lastEventTime = date;
      this.state = 2;
   }

   @Override
   public final void markActive(final Date date, final Date date2) {
      // Only the second date becomes the event time; the first is ignored, as it also is in
      // markEnded.
      this.lastEventTime = date2;
      this.state = 1;
   }

   @Override
   public final void markEnded(final Date date, final Date date2) {
      this.lastEventTime = date2;
      this.state = 2;
   }

   @Override
   public final void markInactive(final Date date) {
      this.lastEventTime = date;
      this.state = 1;
   }

   @Override
   public final void markOffhook(final Date date) {
      this.lastEventTime = date;
      this.state = 1;
   }

   @Override
   public final void markRinging(final Date date) {
      this.lastEventTime = date;
      this.state = 1;
   }

   /**
    * Unregisters the receiver when the object is reclaimed, covering the case where stopListening
    * was never called.
    */
   @Override
   public final void finalize() throws Throwable {
      try {
         this.stopListening();
      } finally {
         super.finalize();
      }

   }

   @Override
   public final Serializable collect() {
      final Context context = this.context;
      final AudioManager audioManager = (AudioManager)context.getSystemService("audio");
      int state = 0;
      int state2;
      if (audioManager != null) {
         // Ringing maps to 1; in-call modes reuse the last state seen by the receiver when the permission allows.
         switch (audioManager.getMode()) {
            case 1:
               state2 = 1;
               break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
               // Without the permission, or with no state recorded yet, an in-call mode falls
               // through to 1.
               if (LocationUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                  state2 = this.state;
                  if (state2 != 0) {
                     break;
                  }
               }

               state2 = 1;
               break;
            default:
               state2 = 0;
               break;
         }
      } else {
         state2 = 0;
      }

      // A nonzero live reading refreshes the event time, which restarts the fifteen-minute window.
      if (state2 != 0) {
         this.lastEventTime = new Date();
         state = state2;
      } else {
         // The last known state is kept for a while after the call.
         final Date lastEventTime = this.lastEventTime;
         // Example: after an event at 10:00, collect still returns the stored state at 10:14 but
         // returns 0 at 10:16; with no event time at all the stored state is returned.
         if (lastEventTime == null || lastEventTime.getTime() + CALL_TIMEOUT_MS >= System.currentTimeMillis()) {
            state = this.state;
         }
      }

      // Zero never overwrites the stored state, so an expired window leaves the last state in
      // place for later readings.
      if (state != 0) {
         this.state = state;
      }

      return state;
   }

   @Override
   public final void startListening() {
      final Context context = this.context;
      // Without READ_PHONE_STATE no receiver is registered, and the stored state changes only
      // through collect.
      if (LocationUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
         // An existing receiver is unregistered first, so repeated calls leave at most one
         // registered.
         if (this.receiver != null) {
            this.stopListening();
         }

         this.receiver = new PhoneStateReceiver(this);
         final IntentFilter intentFilter = new IntentFilter();
         intentFilter.addAction("android.intent.action.PHONE_STATE");
         context.registerReceiver(this.receiver, intentFilter);
      }

   }

   @Override
   public final void stopListening() {
      final PhoneStateReceiver receiver = this.receiver;
      if (receiver != null) {
         this.context.unregisterReceiver(receiver);
      }

      this.receiver = null;
   }
}
