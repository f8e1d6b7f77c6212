package keys

/** The select-account screen's interactor. */
interface KeyProvider
