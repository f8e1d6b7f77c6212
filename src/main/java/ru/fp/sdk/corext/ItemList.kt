/*
 * Wraps a list so that equality and hash follow the list's contents, while toString returns a new
 * random UUID on every call.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ItemList(val items: List<Any?>) : ValueObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = UUID.randomUUID().toString()
}
