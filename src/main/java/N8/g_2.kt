package N8

/** What a finished sign-in is handed to. */
interface g_2
