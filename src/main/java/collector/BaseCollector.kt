package collector

import java.io.Serializable
import java.util.HashSet
import zone.bi.mobile.fingerprint.api.FingerprintParameter

/** Collects the value of one fingerprint [parameter]; [key] names it in the cache and the report. */
abstract class BaseCollector(@JvmField val parameter: FingerprintParameter) {
    @JvmField val key: String = parameter.name

    /** The value now; throws [CollectionException] when there is none yet (code 0) or none at all (code 1). */
    @Throws(Exception::class)
    abstract fun collect(): Serializable?

    /** The value the report takes. */
    @Throws(Exception::class)
    open fun getValue(): Serializable? = collect()

    /** The permissions the collector needs. */
    open fun getPermissions(): HashSet<String> = HashSet()
}

/** A collector's failure: its [message], a [detail] and a [code]. */
open class BaseCollectionException : Exception {
    @JvmField val detail: String
    @JvmField val code: Int

    constructor(message: String, detail: String, code: Int) : super(message) {
        this.detail = detail
        this.code = code
    }

    constructor(message: String, cause: Throwable) : super(message, cause) {
        detail = ""
        code = -1
    }
}

/** No value: [code] 0 when it is not ready yet, 1 when it is not available. */
class CollectionException(message: String, code: Int) : BaseCollectionException(message, "", code)
