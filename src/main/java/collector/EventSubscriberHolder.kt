package collector

import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber

/** Holds the host's [subscriber] for the password-finish logic (F_2 once named it after the 2FA repository). */
class EventSubscriberHolder(val subscriber: BusinessLogicEventSubscriber)
