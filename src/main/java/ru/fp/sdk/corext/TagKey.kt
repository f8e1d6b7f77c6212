/*
 * Wraps one string key, with equality and hash taken from it. toString returns a new random UUID
 * instead of the key.
 */
package ru.fp.sdk.corext

import java.util.UUID

class TagKey(val key: String) : ValueObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagKey) return false

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = UUID.randomUUID().toString()
}
