// Stand-in for Firebase's Preconditions under the decompiled name.
package checks

object Checks {
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
