/*
 * Key made of a KeyScope and a label. Equality needs the very same scope instance plus an equal
 * label.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ScopedKey(val scope: KeyScope, val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedKey) return false

        // This is an identity check: equal but distinct scope objects make the keys unequal.
        if (scope !== other.scope) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
