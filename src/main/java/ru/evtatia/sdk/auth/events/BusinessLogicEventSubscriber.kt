package ru.evtatia.sdk.auth.events

/** The host's listener for the sign-in flow's events. */
interface BusinessLogicEventSubscriber
