/*
 * Polls a PollSource in one of two modes picked by kind and publishes results into the shared
 * state flow. With kind 0, pollLoop fetches entries once, logs each one, and waits until state
 * satisfies a predicate. It then publishes an EntriesState, sets flag to true and calls
 * scheduleRefresh, which waits and then re-enters pollLoop. With any other kind, loadList loops
 * without end, fetching on the IO dispatcher once a minute.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import device.spay.StatePredicate

/**
 * kind 0 selects the entry/status mode and every other value selects the list mode; flag is
 * written only by the status mode and read through awaitFlag in scheduleRefresh.
 */
class StatusPoller(
    val source: PollSource,
    val flag: MutableStateFlow<Boolean>,
    val kind: Int,
) {
    /**
     * Starts as null; both modes overwrite it and then suspend on first() until a predicate
     * accepts a value.
     */
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    suspend fun pollLoop() {
        when (kind) {
            0 -> loadStatus()
            else -> loadList()
        }
    }

    private suspend fun loadStatus() {
        val entries = source.fetchEntries()
        for (entry in entries.values) {
            val key = entry.namedItems.firstOrNull()?.name ?: ""
            val details = entry.details.joinToString(transform = DetailFormatter.DEFAULT)

            // Encoded strings: take one byte, then skip the listed number of bytes.
            val tagData = byteArrayOf(
                80, -88, -93, 65, 74, 97, 12, -48, 99, -74, 126, 32, 107, 88, 41, -128, 97,
                -36, 20, 103, 92, 126, 101, 126, 56, 3, 20, 115, 24, -81, 67, -122, 52, -24, 51,
                111, 27, 37, -80, 110, -25, -123, -3, 115, 116, -70, -119, 48, 70, 114, 25, 83, 97,
                127, -31, 35, 99, 13, 13, 105, 116, -127, -70, 49,
            )
            val tagSkips = listOf(4, 2, 3, 3, 2, 2, 4, 2, 4, 3, 4, 4, 2, 3, 3, 3)
            val tagBytes = ArrayList<Byte>()
            var tagIndex = 0
            var tagSkip = 0
            // Each pass copies one byte and then skips ahead, so the read indices run 0, 5, 8, 12
            // and so on; after the 16 skips are used up, the step becomes 1. The loop stops at 64,
            // the length of the table.
            while (tagIndex < 64) {
                tagBytes.add(tagData[tagIndex])
                tagIndex += 1
                if (tagSkip < tagSkips.size) {
                    tagIndex += tagSkips[tagSkip]
                    tagSkip++
                }
            }
            val tag = String(tagBytes.toByteArray(), Charsets.UTF_8)

            val prefixData = byteArrayOf(
                67, -31, -23, 111, 108, -21, -119, -103, 108, -35, 92, 108, -8, -32, -85, 101,
                -67, 118, 99, -36, -103, 18, 116, -47, -29, 61, 101, 16, 127, 55, 100, 60, 77, -59,
                32, -8, 97, 39, 112, -68, 3, 117, 43, 97, 72, -52, -10, -76, 99, 106, -122, -55,
                107, -26, -63, -32, -60, 97, -75, -38, 103, 5, 103, 121, 101, 80, 11, -98, -53, 115,
                -39, -62, 32, 126, 118, 123, 95, 102, -105, -56, 33, 111, 63, -26, 114, 117, 53,
                -53, 32, -82, 70, 99, 69, -125, 68, 101, 70, -97, 114, 33, -38, 116, -110, 18, 10,
                32, -91, 72, 76, 39, -68, -74, -99,
            )
            val prefixSkips = listOf(
                2, 4, 2, 3, 2, 3, 3, 3, 3, 3, 4, 4, 3, 4, 2, 3, 4, 2, 4, 3, 2, 3, 2, 3, 2, 2, 3, 3, 3,
            )
            val prefixBytes = ArrayList<Byte>()
            var prefixIndex = 0
            var prefixSkip = 0
            // This uses the same take-and-skip scheme over 113 bytes with 29 skips.
            while (prefixIndex < 113) {
                prefixBytes.add(prefixData[prefixIndex])
                prefixIndex += 1
                if (prefixSkip < prefixSkips.size) {
                    prefixIndex += prefixSkips[prefixSkip]
                    prefixSkip++
                }
            }
            val builder = StringBuilder().append(String(prefixBytes.toByteArray(), Charsets.UTF_8)).append(key)

            val separatorData = byteArrayOf(39, -43, 27, 58, -128, 0, 10, 49, -91, 68)
            val separatorSkips = listOf(2, 2, 3)
            val separatorBytes = ArrayList<Byte>()
            var separatorIndex = 0
            var separatorSkip = 0
            while (separatorIndex < 10) {
                separatorBytes.add(separatorData[separatorIndex])
                separatorIndex += 1
                if (separatorSkip < separatorSkips.size) {
                    separatorIndex += separatorSkips[separatorSkip]
                    separatorSkip++
                }
            }
            // The message is built as the prefix, then the key, then the separator, then the
            // joined details.
            val message = builder.append(String(separatorBytes.toByteArray(), Charsets.UTF_8)).append(details).toString()

            ErrorReporter.log(tag, 4, message, null)
        }

        // Because first() suspends until a value matches, the entries are published only after the
        // predicate passes on the current or a later state.
        state.first(StatePredicate(2, null, 23))
        state.value = EntriesState(entries, EntriesOrigin.DEFAULT)
        flag.value = true
        // scheduleRefresh ends by calling pollLoop again, so each status cycle nests one level
        // deeper and never returns.
        scheduleRefresh()
    }

    private suspend fun loadList() {
        while (true) {
            val items = withContext(Dispatchers.IO, SourceFetchBlock(source, null, 1))
            // An empty fetch leaves state unchanged and skips the wait, so polling simply resumes
            // after the delay.
            if (items.isNotEmpty()) {
                state.value = ItemsWrapper(items)
                state.first(StatePredicate(2, null, 26))
            }
            // The wait is 60,000 ms, which is one minute between list fetches.
            delay(60_000)
        }
    }

    suspend fun scheduleRefresh() {
        when (kind) {
            0 -> {
                state.first(RefreshPredicate(2, null, 0))
                // The wait is 900,000 ms, which is 15 minutes before the entries are fetched
                // again.
                delay(900_000)
            }
            else -> awaitFlag(flag)
        }
        pollLoop()
    }
}
