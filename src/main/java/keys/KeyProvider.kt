package keys

/** The select-account screen's interactor: sends the chosen account and answers the screen's next action. */
interface KeyProvider {
    suspend fun selectAccount(action: ru.evtatia.sdk.auth.select.g_2): ru.evtatia.sdk.auth.select.SelectAccountAction
}
