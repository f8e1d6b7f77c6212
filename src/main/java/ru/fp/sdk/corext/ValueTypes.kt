package ru.fp.sdk.corext

/** A value compared by its fields. */
interface ValueObject

/** What a [ScopedKey]'s label is unique within. */
interface KeyScope

/** Has a random [uuid]. */
interface HasUuid {
    val uuid: String
}

/** Knows when it was made ([createdAt], epoch millis). */
interface Timestamped {
    val createdAt: Long
}
