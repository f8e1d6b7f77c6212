package collector

import java.util.concurrent.atomic.AtomicInteger

/** Counts the screen captures and watched-file events seen. */
object EventCounter {
    @JvmField val eventCount = AtomicInteger()
}
