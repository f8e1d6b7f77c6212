package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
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

/** The password-enter screen's body as the stand-in composer renders it. */
@RunWith(RobolectricTestRunner::class)
class PasswordEnterContentTest {
    private val sent = mutableListOf<Any>()

    private fun render(state: PasswordEnterViewState, processType: ProcessType, remote: RemoteConfig?, password: String = "") =
        Composer(RuntimeEnvironment.getApplication()).render {
            PasswordEnterContent(
                PaddingValues(), state, processType, Config.ProductType.WEBBANKIR, remote, false, true,
                Account("Иван", null, listOf("Кошелёк")), mutableStateOf(password), AuthUtils(),
                { sent += "typed $it" }, { sent += "continue $it" }, { sent += "forgot" }
            )
        }

    @Test
    fun showsTheTriesLeftAndSendsTheTypedPassword() {
        val screen = render(PasswordEnterViewState(false, "x", FeatureFailure(ErrorInvalidPassword(2))), ProcessType.LOGIN,
            RemoteConfig(passwordEnterScreenTitle = "Пароль от кабинета", passwordEnterScreenWarning = "Не сообщайте"))
        assertEquals(listOf("Пароль от кабинета", "Не сообщайте", "Иван", "Кошелёк"), screen.texts.take(4))
        assertTrue("Неверный пароль. Осталось попыток: 2" in screen.texts)
        screen.node("Пароль", "TextField").input("secret")
        screen.click("Не помню пароль")
        screen.click("Продолжить")
        assertEquals(listOf("typed secret", "forgot", "continue secret"), sent)
    }

    @Test
    fun changePasswordShowsNoWarningNorRestoreLinkWhenTheConfigTurnsItOff() {
        val screen = render(PasswordEnterViewState(false, "", null), ProcessType.CHANGE_PASSWORD, RemoteConfig(restorePasswordEnabled = false))
        assertEquals(listOf("Новый пароль", "Иван"), screen.texts.take(2))
        assertFalse("Не помню пароль" in screen.texts)
        assertFalse(screen.node("Продолжить", "Button").enabled)
    }
}
