package device.spay

/** The login feature's component, which the auth handlers are built with. */
class E5_2
