/*
 * Returns an immutable set holding only element, as Collections.singleton does.
 */
package ru.evtatia.sdk.kassa.payments.navigation

import java.util.Collections

fun <T> singletonSet(
    element: T
): Set<T> = Collections.singleton(element)
