package lambda

/** A lambda kept to be called later: what it gives is made on [invoke]. */
class StoredLambda(private val block: () -> Any?) {
    fun invoke(): Any? = block()
}
