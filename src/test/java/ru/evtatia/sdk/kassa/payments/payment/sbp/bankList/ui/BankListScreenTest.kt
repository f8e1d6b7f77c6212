/*
 * Renders BankListScreen.show straight into a Composer with a hand-built BankListContent. It then
 * types a search and restarts the single restart scope. The test checks that the search text and
 * the filtered list survive the restart before a click reports the bank.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceLoader
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo

/** The bank list restarted through its restart scope (SuccessScreenLambda) shows itself again over the same slots. */
@RunWith(RobolectricTestRunner::class)
class BankListScreenTest {
    @Test
    fun restartKeepsTheSearchAndThePressedBankGoesOut() {
        val banks = listOf(BankInfo("Альфа", "", "alfa://"), BankInfo("Бета", "", "beta://"))
        val chosen = ArrayList<Any?>()
        val state = BankListContent("", banks, banks)
        // Both banks start out in the full list and in the filtered list.
        val screen = Composer(RuntimeEnvironment.getApplication()).render {
            BankListScreen.show(BankListInteractor(), ErrorFormatter(), state, ResourceLoader(), {}, { chosen.add(it) }, {}, currentComposer, 0)
        }
        screen.node("", "TextField").input("бет")
        screen.restart(screen.restartScopes.single())
        assertEquals(listOf("Выберите банк", "бет", "Бета"), screen.texts)
        screen.click("Бета")
        // The click reports a BankItem built from the same three values as the chosen BankInfo.
        assertEquals(listOf(BankItem("Бета", "", "beta://")), chosen)
    }
}
