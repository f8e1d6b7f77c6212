/*
 * Tests whether a string key is absent from a KeyedState's current keys.
 */
package app.lambdas2

import functions.Invokable

import navigation.KeyedState

class NotInKeysPredicate(
    val keySource: KeyedState,
    val kind: Int
) : Invokable<String, Boolean> {
    /**
     * keys() is called on every invocation, so keys added later are seen.
     */
    override fun invoke(key: String): Boolean = !keySource.keys().contains(key)
}
