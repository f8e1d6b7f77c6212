/*
 * Keeps a broadcast receiver and a pending receiver state in state flows used as atomic
 * references. register hands a SecurityScanner task to the task runner. updateState swaps in a new
 * pending state under a mutex and launches a scan only when the state changed. unregisterReceiver2
 * clears the stored receiver and unregisters it from the Android context.
 */
package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import android.content.Context

import device.spay.MultiStepSuspendLambda
import device.spay.SecurityScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import platform.ContextProvider

class ReceiverController(private val scope: TaskRunner, private val contextHolder: ContextProvider, private val settings: ScanState) : ReceiverApi {
    private val receiverRef = MutableStateFlow<BroadcastReceiver?>(null)
    private val pendingRef = MutableStateFlow<ReceiverState?>(null)
    private val lock = Mutex()

    companion object {
        /** Stores [state] as the pending state and launches a scan when it differs from the previous one. */
        @JvmStatic
        suspend fun updateState(controller: ReceiverController, state: ReceiverState) {
            // The mutex makes concurrent updateState calls take their turns, so each swap is
            // checked and any launch is made one call at a time.
            controller.lock.lock()
            try {
                var old: ReceiverState?
                do {
                    old = controller.pendingRef.value
                } while (!controller.pendingRef.compareAndSet(old, state))
                // The check uses equals, so storing an equal state again launches nothing.
                if (old != state) {
                    controller.settings.launcher.launch(connected = true, transform = MultiStepSuspendLambda(state, null, 19))
                }
            } finally {
                controller.lock.unlock(null)
            }
        }
    }

    override suspend fun unregisterReceiver2() {
        var old: BroadcastReceiver?
        do { old = receiverRef.value } while (!receiverRef.compareAndSet(old, null))
        // The reference is nulled before unregistering, so a racing second call reads null and
        // does not unregister the same receiver twice.
        if (old != null) (contextHolder.context as Context).unregisterReceiver(old)
    }

    override fun register() {
        scope.run(SecurityScanner(this, null, 14))
    }
}
