/*
 * Forwards each service-state change to the holder kept in the owner's target, storing the new
 * state and the time it arrived before calling onUpdated.
 */
package collector;

import android.telephony.ServiceState;

import app.dispatch.DispatchHolder;

import java.util.concurrent.CountDownLatch;

public final class ServiceStateListener2 extends ServiceStateWatcher {
   public final DispatchHolder owner;

   public ServiceStateListener2(DispatchHolder owner) {
      this.owner = owner;
   }

   public final void onServiceStateChanged(ServiceState serviceState) {
      ServiceStateHolder holder = (ServiceStateHolder)this.owner.target;
      holder.serviceState = serviceState;
      holder.lastUpdateTime = System.currentTimeMillis();
      holder.onUpdated();
      // When a latch has been set, it is counted down after the holder is updated, releasing any
      // thread waiting for this update.
      CountDownLatch latch = holder.latch;
      if (latch != null) {
         latch.countDown();
      }
   }
}
