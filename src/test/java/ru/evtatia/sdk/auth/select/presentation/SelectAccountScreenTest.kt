/*
 * Renders SelectAccountScreen through Composer and checks the order of its texts and what each row
 * and button passes to its callbacks. A click on an account adds the Account object itself to
 * chosen, while create and back add tags. One list thus holds both the order and the values of
 * every callback.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account

/** The select-account screen as the stand-in composer renders it. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountScreenTest {
    private val chosen = mutableListOf<Any>()

    /**
     * A null product type falls back to the same fixed default; the remote config supplies the
     * enrollment title and the agreement text.
     */
    private fun render(accounts: List<Account>, processType: ProcessType, productType: Config.ProductType?) =
        Composer(RuntimeEnvironment.getApplication()).render {
            SelectAccountScreen(
                SelectAccountState(accounts), emptyFlow(), processType, productType ?: Config.ProductType.WEBBANKIR,
                RemoteConfig(selectAccountEnrollmentScreenTitle = "Куда войти", selectAccountEnrollmentScreenAgreementTitle = "Условия"),
                accounts, false, false, { chosen += "back" }, { chosen += "create" }, { chosen += it }
            )
        }

    @Test
    fun enrollmentListsTheAccountsThenTheCreateRowAndTheAgreement() {
        val account = Account("Иван", null, uid = "1")
        val screen = render(listOf(account), ProcessType.ENROLLMENT, Config.ProductType.WEBBANKIR)
        // Full order for one account in enrollment: back, title, an empty text, the account, the
        // create row, the agreement.
        assertEquals(listOf("Назад", "Куда войти", "", "Иван", "Создать новый аккаунт", "Условия"), screen.texts)
        screen.click("Иван")
        screen.click("Создать новый аккаунт")
        screen.click("Назад")
        // The account row passes the very Account it was built from.
        assertEquals(listOf(account, "create", "back"), chosen)
    }

    @Test
    fun noAccountsShowOnlyTheEmptyState() {
        val screen = render(emptyList(), ProcessType.LOGIN, null)
        // With no accounts under LOGIN, only back and the empty-state text remain; there is no
        // title, create row or agreement.
        assertEquals(listOf("Назад", "Аккаунтов не найдено"), screen.texts)
    }
}
