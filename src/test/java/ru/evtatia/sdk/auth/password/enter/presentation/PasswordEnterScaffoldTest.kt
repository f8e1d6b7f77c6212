/*
 * Renders PasswordEnterScaffold through Composer and checks the order of the texts it lays out and
 * the callbacks its controls fire. Every callback appends a tagged string to sent, so one list
 * records which control fired, with what value and in what order. A notice emitted on messages
 * shows up as the last text once the screen is recomposed.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import notice.Notice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.AuthUtils

/** The password-enter screen as the stand-in composer renders it. */
@RunWith(RobolectricTestRunner::class)
class PasswordEnterScaffoldTest {
    private val sent = mutableListOf<Any>()
    private val messages = MutableSharedFlow<Notice>()

    /**
     * Only the view state, process type and remote config vary. The product type, the account (a
     * name and one item) and the flags stay fixed.
     */
    private fun render(state: PasswordEnterViewState, processType: ProcessType, remote: RemoteConfig?) =
        Composer(RuntimeEnvironment.getApplication()).render {
            PasswordEnterScaffold(
                state, messages, remote, false, processType, Config.ProductType.WEBBANKIR,
                Account("Иван", null, listOf("Кошелёк"), "1"), true, AuthUtils(),
                { sent += "back" }, { sent += "forgot" }, { sent += "typed $it" }, { sent += "continue $it" }
            )
        }

    @Test
    fun showsTheTriesLeftAndSendsTheTypedPassword() {
        // The state holds password "x" and an invalid-password failure with two tries left; the
        // remote config supplies the title and the warning.
        val screen = render(PasswordEnterViewState(false, "x", FeatureFailure(ErrorInvalidPassword(2))), ProcessType.LOGIN,
            RemoteConfig(passwordEnterScreenTitle = "Пароль от кабинета", passwordEnterScreenWarning = "Не сообщайте"))
        // Order of the first five texts: back label, remote title, remote warning, account name,
        // account item.
        assertEquals(listOf("Назад", "Пароль от кабинета", "Не сообщайте", "Иван", "Кошелёк"), screen.texts.take(5))
        assertTrue("Неверный пароль. Осталось попыток: 2" in screen.texts)
        // Typing "secret" fires the typed callback; continue then also receives "secret", not the
        // state's "x", so it is handed the field's current text.
        screen.node("Пароль", "TextField").input("secret")
        screen.click("Не помню пароль")
        screen.click("Продолжить")
        screen.click("Назад")
        assertEquals(listOf("typed secret", "forgot", "continue secret", "back"), sent)
        // emit is suspending, hence runBlocking; messages has no replay.
        runBlocking { messages.emit(Notice("Нет сети")) }
        // The new notice is read only after recompose, and it appears last.
        assertEquals("Нет сети", screen.recompose().texts.last())
    }

    @Test
    fun changePasswordShowsNoWarningNorRestoreLinkWhenTheConfigTurnsItOff() {
        // CHANGE_PASSWORD with an empty password, no failure, and password restore turned off in
        // the remote config.
        val screen = render(PasswordEnterViewState(false, "", null), ProcessType.CHANGE_PASSWORD, RemoteConfig(restorePasswordEnabled = false))
        // Here the title becomes "Новый пароль" and the account name follows it directly, with no
        // warning in between.
        assertEquals(listOf("Назад", "Новый пароль", "Иван"), screen.texts.take(3))
        assertFalse("Не помню пароль" in screen.texts)
        // With an empty password, the continue button is disabled.
        assertFalse(screen.node("Продолжить", "Button").enabled)
    }
}
