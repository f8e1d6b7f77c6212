package app.ui

/** What the 2FA entry point's host is told. */
interface Callbacks
