package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo
import viewmodel.BankListViewModel

/** The search keeps every bank, finds names by any part regardless of case and spaces, and may find none. */
class BankSearchTest {
    @Test
    fun searchFiltersByNamePart() {
        val banks = listOf(BankInfo("Сбербанк", "", "a://"), BankInfo("Т-Банк", "", "b://"), BankInfo("Альфа-Банк", "", "c://"))
        val viewModel = BankListViewModel(BankListInteractor { banks }, {}, {}, BankListContent("", banks, banks))
        viewModel.onSearchChanged(" банк ")
        assertEquals(banks, (viewModel.state.value as BankListContent).filteredBanks)
        viewModel.onSearchChanged("т-б")
        assertEquals(listOf(banks[1]), (viewModel.state.value as BankListContent).filteredBanks)
        viewModel.onSearchChanged("ВТБ")
        val content = viewModel.state.value as BankListContent
        assertEquals(listOf("ВТБ", 3, 0), listOf(content.searchText, content.banks.size, content.filteredBanks.size))
    }
}
