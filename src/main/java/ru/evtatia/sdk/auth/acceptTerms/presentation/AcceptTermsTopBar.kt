package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R

/** The auth screens' top bar: a back button calling [onBack]. */
@Composable
fun AcceptTermsTopBar(onBack: () -> Unit) = TopAppBar(
    title = {},
    navigationIcon = {
        IconButton(onBack) { Icon(Painter(android.R.drawable.ic_menu_revert), stringResource(R.string.auth_back)) }
    }
)
