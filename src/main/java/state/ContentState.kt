package state

/** The unbind screens' content state. */
class ContentState
