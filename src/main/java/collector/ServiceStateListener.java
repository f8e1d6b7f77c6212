/*
 * Forwards telephony service-state changes to a PhoneStateCollector. It stores the new state and
 * the current time, asks the collector to update, then releases a waiting latch if one is set.
 */
package collector;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import java.util.concurrent.CountDownLatch;

public final class ServiceStateListener extends PhoneStateListener {
    public final PhoneStateCollector collector;

    public ServiceStateListener(PhoneStateCollector collector) {
        super();
        this.collector = collector;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        PhoneStateCollector collector = this.collector;
        // The fields are written before update() and the countdown, so a thread woken by the latch
        // sees the new state.
        collector.serviceState = serviceState;
        collector.timestamp = System.currentTimeMillis();
        this.collector.update();
        CountDownLatch countDownLatch = this.collector.latch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
