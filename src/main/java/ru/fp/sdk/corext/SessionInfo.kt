/*
 * Session record stamped with its creation time. Equality and hash cover the five constructor
 * values but not createdAt, so records made at different moments can still be equal.
 */
package ru.fp.sdk.corext

import java.util.UUID

import device.spay.HashCombiner

class SessionInfo(val code: Int, val level: Int, val tag: String?, val url: String?, val retries: Int) : Timestamped {
    override val createdAt: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false
        if (code != other.code) return false
        if (level != other.level) return false
        if (tag != other.tag) return false
        if (url != other.url) return false
        if (retries != other.retries) return false
        return true
    }

    /**
     * A null tag or url contributes 0 to the hash.
     */
    override fun hashCode(): Int = ((HashCombiner.combine(level, code.hashCode() * 31) + (tag?.hashCode() ?: 0)) * 31 + (url?.hashCode() ?: 0)) * 31 + retries.hashCode()

    override fun toString(): String = UUID.randomUUID().toString()
}
