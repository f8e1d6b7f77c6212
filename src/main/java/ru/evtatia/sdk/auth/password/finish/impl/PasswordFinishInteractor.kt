package ru.evtatia.sdk.auth.password.finish.impl

import collector.EventSubscriberHolder

/** The password-finish screen's interactor: tells the host's subscriber through [holder]. */
class b_2(val holder: EventSubscriberHolder)
