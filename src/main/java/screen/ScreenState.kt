package screen

/** The unbind screens' screen state. */
class ScreenState
