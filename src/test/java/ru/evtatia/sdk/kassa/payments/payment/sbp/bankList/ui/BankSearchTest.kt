/*
 * Tests BankListViewModel with a BankListInteractor built from a lambda. One lambda fails its
 * first load, and another returns a fixed list. State is polled with Device.runUntil where the
 * view model loads, and read directly after onSearchChanged.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.lilyland.lilyland_customer.Device
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo
import viewmodel.BankListViewModel

/** The bank list's rules: the search, and a failed load shown until a retry loads the banks. */
@RunWith(RobolectricTestRunner::class)
class BankSearchTest {
    @Test
    fun aFailedLoadShowsTheErrorUntilARetryLoads() {
        var calls = 0
        val banks = listOf(BankInfo("Сбербанк", "", "a://"))
        // calls++ == 0 is true only on the first call, so the first load throws IOException and
        // every later load returns the banks.
        val viewModel = BankListViewModel(BankListInteractor { if (calls++ == 0) throw java.io.IOException("offline") else banks }, {}, {})
        assertTrue(Device.runUntil { viewModel.state.value is BankListError })
        viewModel.onRetry()
        assertTrue(Device.runUntil { viewModel.state.value == BankListContent("", banks, banks) })
    }

    /** The search keeps every bank, finds names by any part regardless of case and spaces, and may find none. */
    @Test
    fun searchFiltersByNamePart() {
        val banks = listOf(BankInfo("Сбербанк", "", "a://"), BankInfo("Т-Банк", "", "b://"), BankInfo("Альфа-Банк", "", "c://"))
        // The last argument starts the view model from content, so the search test does not depend
        // on a load.
        val viewModel = BankListViewModel(BankListInteractor { banks }, {}, {}, BankListContent("", banks, banks))
        // With the surrounding spaces dropped, "банк" is found in all three names, whatever its
        // case in each.
        viewModel.onSearchChanged(" банк ")
        assertEquals(banks, (viewModel.state.value as BankListContent).filteredBanks)
        viewModel.onSearchChanged("т-б")
        assertEquals(listOf(banks[1]), (viewModel.state.value as BankListContent).filteredBanks)
        viewModel.onSearchChanged("ВТБ")
        val content = viewModel.state.value as BankListContent
        // A search with no match keeps its text and the full list, and leaves the filtered list
        // empty.
        assertEquals(listOf("ВТБ", 3, 0), listOf(content.searchText, content.banks.size, content.filteredBanks.size))
    }
}
