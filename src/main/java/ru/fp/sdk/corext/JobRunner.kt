/*
 * Runs one action under another action's mutex and then finishes the target inside the same lock.
 * It reports the outcome as a nullable Boolean: true when both steps complete, and null after a
 * failure, which is also logged. Coroutine cancellation is rethrown instead of being turned into a
 * failure.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * Implements the suspend function type directly, so an instance can be passed as a coroutine
 * block; lockOwner only supplies the mutex, so runners sharing one lockOwner run one at a time.
 */
class JobRunner(
    private val lockOwner: SyncAction,
    private val target: ActionTarget,
    private val action: SyncAction
) : suspend (CoroutineScope) -> Boolean? {

    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        val result = try {
            // finishAction runs only if block returns normally, and both run while the mutex is
            // held, so no other coroutine locking this mutex can run between them.
            lockOwner.mutex.withLock {
                action.block()
                finishAction(target)
            }
            Result.success(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Each string is rebuilt by taking one byte and then skipping the listed number of bytes
            val tagBytes = byteArrayOf(
                73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
                -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
                101, -47, 64, 1, -78, 114, 123, 87, -73, 12
            )
            val tagSkips = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
            val tagOut = ArrayList<Byte>()
            var tagIndex = 0
            var tagSkip = 0
            // The bound matches the array length, and once the skip list runs out every remaining
            // byte is kept.
            while (tagIndex < 50) {
                tagOut.add(tagBytes[tagIndex])
                tagIndex += 1
                if (tagSkip < tagSkips.size) {
                    tagIndex += tagSkips[tagSkip]
                    tagSkip++
                }
            }
            val tag = String(tagOut.toByteArray(), Charsets.UTF_8)

            val messageBytes = byteArrayOf(
                69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
                69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
                -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
                -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
                110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116
            )
            val messageSkips = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
            val messageOut = ArrayList<Byte>()
            var messageSkip = 0
            var messageIndex = 0
            while (messageIndex < 97) {
                messageOut.add(messageBytes[messageIndex])
                messageIndex += 1
                if (messageSkip < messageSkips.size) {
                    messageIndex += messageSkips[messageSkip]
                    messageSkip++
                }
            }
            // The caught Throwable goes to the logger together with the rebuilt tag and message.
            SdkLogger.log(tag, 8, String(messageOut.toByteArray(), Charsets.UTF_8), error)
        }
        // Gives true on success and null on failure, so callers learn only that something failed,
        // not which error it was.
        return result.getOrNull()
    }
}
