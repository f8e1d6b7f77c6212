// Stand-in for AndroidX concurrent-futures (an AAR) under its obfuscated names: the resolver
// (CallbackToFutureAdapter.Resolver, j_2.b = attachCompleter), its completer (i_2: tag a, future
// b, cancellation future c; set/setException), the future handed out (l: SafeFuture over its
// resolvable delegate b) and the resolvable future (n_2: set k(Throwable), i(value)).
package s1

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

fun interface j_2 {
    fun b(completer: i_2): Any?
}

class i_2 {
    @JvmField var a: Any? = null
    @JvmField var b: l? = null
    @JvmField var c: n_2? = null

    fun set(value: Any?) = b?.b?.i(value) ?: false
    fun setException(error: Throwable) = b?.b?.k(error) ?: false
}

class n_2 {
    private val done = CountDownLatch(1)
    @Volatile private var value: Any? = null
    @Volatile private var error: Throwable? = null

    fun i(value: Any?): Boolean = complete { this.value = value }
    fun k(error: Throwable): Boolean = complete { this.error = error }

    private fun complete(set: () -> Unit): Boolean = synchronized(this) {
        if (done.count == 0L) return false
        set()
        done.countDown()
        true
    }

    val isDone: Boolean get() = done.count == 0L

    fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!done.await(timeout, unit)) throw java.util.concurrent.TimeoutException()
        error?.let { throw ExecutionException(it) }
        return value
    }
}

class l(completer: i_2) {
    @JvmField val b = n_2()

    fun get(timeout: Long, unit: TimeUnit): Any? = b.get(timeout, unit)
}
