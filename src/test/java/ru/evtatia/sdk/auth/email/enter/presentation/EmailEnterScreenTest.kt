/*
 * Renders EmailEnterScreen through Composer and checks its texts, its email field and its button
 * under local and remote configurations. render passes a previous email and callbacks that record
 * each typed value in typed and count submissions in submitted. notices is the shared flow from
 * which the screen takes messages to show.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import notice.Notice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig

/** The email-enter screen as the stand-in composer renders it. */
@RunWith(RobolectricTestRunner::class)
class EmailEnterScreenTest {
    /**
     * A MutableSharedFlow with no replay or buffer drops a value emitted while nothing collects,
     * so notices only reach a screen that is already rendered.
     */
    private val notices = MutableSharedFlow<Notice>()
    private val typed = mutableListOf<String>()
    private var submitted = 0

    private fun render(state: EmailEnterContent, config: Config, remoteTexts: Boolean) =
        Composer(RuntimeEnvironment.getApplication()).render {
            EmailEnterScreen(state, notices, config, config.remoteConfig, remoteTexts, "old@mail.ru", { typed += it }, {}, { submitted++ })
        }

    @Test
    fun showsTheLocalTextsTakesTheEmailAndSubmitsAValidOne() {
        // remoteTexts is false here, so the local texts are shown, and the filling reason selects
        // the subtitle that asks for an email to change the password.
        val screen = render(EmailEnterContent(false, emailIsValid = true), Config(emailFillingReason = Config.EmailFillingReason.AFTER_PASSWORD_FAILURE), false)
        assertEquals(listOf("Назад", "Почта для подтверждений", "Укажите почту, чтобы сменить пароль"), screen.texts.take(3))
        val field = screen.node("Электронная почта", "TextField")
        assertEquals("old@mail.ru", field.text)
        // Typing goes through the field's callback into typed, and clicking the button counts one
        // submission in submitted.
        field.input("me@mail.ru")
        screen.click("Продолжить")
        assertEquals(listOf("me@mail.ru"), typed)
        assertEquals(1, submitted)
        // The typed text outlives a new pass; an invalid email or a running request disables the button.
        screen.render { EmailEnterScreen(EmailEnterContent(true), notices, Config(), null, false, null, {}, {}, { submitted++ }) }
        assertEquals("me@mail.ru", screen.node("Электронная почта").text)
        assertFalse(screen.node("Продолжить", "Button").enabled)
        runBlocking { notices.emit(Notice("Сеть недоступна")) }
        // recompose is needed before the emitted notice can be found in the rendered tree.
        assertEquals("Сеть недоступна", screen.recompose().node("Сеть недоступна").text)
    }

    @Test
    fun webBankirTakesItsTextsFromTheRemoteConfig() {
        val remote = RemoteConfig(emailEnterScreenTitle = "Почта", emailEnterScreenSubtitle = "Для чеков", emailEnterActionText = "Дальше")
        // With remoteTexts true and the remote config passed, the title, subtitle and button text
        // come from RemoteConfig instead of the local strings.
        val screen = render(EmailEnterContent(false), Config(productType = Config.ProductType.WEBBANKIR, remoteConfig = remote), true)
        assertEquals(listOf("Почта", "Для чеков"), screen.texts.subList(1, 3))
        assertEquals("Дальше", screen.node("Дальше", "Button").text)
    }
}
