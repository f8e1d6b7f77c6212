/*
 * Named token with a creation time and a random uuid fixed at construction. Equality and hash use
 * only the name.
 */
package ru.fp.sdk.corext

import java.util.UUID

class UniqueToken(val name: String) : HasUuid {
    val createdAt: Long = System.currentTimeMillis()

    override val uuid: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueToken) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = UUID.randomUUID().toString()
}
