/*
 * Renders PhoneEnterScreen for Russia (+7) through Composer and checks when its next button is
 * enabled and what its controls send. Each callback appends a tag to sent. Only the phone, the
 * process type and the Config vary between renders.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The phone-enter screen as the stand-in composer renders it. */
@RunWith(RobolectricTestRunner::class)
class PhoneEnterScreenTest {
    private val sent = mutableListOf<String>()
    private val russia = CountryCallingCode("RU", "+7", "Россия")

    /**
     * Fixes the country, the link status ACCOUNT_CREATED and an empty notice flow.
     */
    private fun render(phone: String?, processType: ProcessType, config: Config?) =
        Composer(RuntimeEnvironment.getApplication()).render {
            PhoneEnterScreen(
                PhoneEnterContent(russia, phone, false), emptyFlow(), config, processType, OauthResult.OauthLinkStatus.ACCOUNT_CREATED, true,
                { sent += "back" }, { sent += "country" }, { sent += "next $it" }, { sent += "disabled" }, { sent += "url $it" }
            )
        }

    @Test
    fun onlyAPossibleNumberOfTheCountryGoesOn() {
        val screen = render("9123456789", ProcessType.LOGIN, null)
        assertEquals("Номер телефона", screen.texts[1])
        val field = screen.node("Телефон, Россия", "TextField")
        // Ten digits after +7 enable the next button.
        assertTrue(screen.node("Далее", "Button").enabled)
        screen.click("Далее")
        // The click before this recorded the full number; after "912" is typed the button turns
        // disabled, which shows only after recompose.
        field.input("912")
        assertFalse(screen.recompose().node("Далее", "Button").enabled)
        screen.click("Выбрать другую страну")
        assertEquals(listOf("next 9123456789", "country"), sent)
    }

    @Test
    fun recoveryTakesAnyTextAndOffersTheNoPhoneButtonAndTheSberLink() {
        // PASSWORD_RECOVERY with a one-digit phone and a Config whose identification is
        // accessible.
        val screen = render("1", ProcessType.PASSWORD_RECOVERY, Config(processType = Config.ProcessType.LOGIN_SBER, identificationAccessible = true))
        // Unlike LOGIN, a one-digit entry still enables the next button here.
        assertTrue(screen.node("Далее", "Button").enabled)
        // No country switch is offered in this mode.
        assertFalse("Выбрать другую страну" in screen.texts)
        screen.click("Нет доступа к телефону")
        screen.click("Аккаунт уже привязан. Подробнее")
        // Only the two clicked controls fired: the no-phone button and the link, which passes a
        // URL to the url callback.
        assertEquals(listOf("disabled", "url https://id.evtatia.ru/help"), sent)
    }
}
