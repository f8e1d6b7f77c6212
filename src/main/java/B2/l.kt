package B2

/** The server-time repository under its compiled name. */
typealias l = time.ServerTimeRepository
