package ru.evtatia.sdk.auth.router.auth

/**
 * The router of the sign-in flow's own password recovery (as opposed to a recovery started from
 * the profile); the password-create screen tells the two apart by the router's class.
 */
open class b_2
