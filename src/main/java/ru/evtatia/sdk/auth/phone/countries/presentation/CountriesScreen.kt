package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The country list of the phone field: a row per country (name and calling code); a row chooses its country. */
@Composable
fun CountriesScreen(state: b_2, onBack: () -> Unit, onSelect: (CountryCallingCode) -> Unit) {
    Scaffold(topBar = { AcceptTermsTopBar(onBack) }) {
        LazyColumn {
            items(state.countries) { country ->
                Text("${country.title} ${country.phonePrefix}", Modifier.clickable { onSelect(country) })
            }
        }
    }
}
