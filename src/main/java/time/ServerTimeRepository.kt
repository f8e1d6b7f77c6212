package time

/** The sign-in server's time, which the auth handlers are built with. */
class ServerTimeRepository
