/*
 * Pair of two strings compared field by field. toString returns a fresh random UUID, so printing
 * never shows the names.
 */
package ru.fp.sdk.corext

import java.util.UUID

class NamePair(val first: String, val second: String) : Any() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamePair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    /**
     * Uses 31-multiplier mixing, so swapped fields usually hash differently.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
