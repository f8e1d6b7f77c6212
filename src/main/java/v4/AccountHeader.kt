package v4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AuthTheme

/** The account a password is asked for: its name and the services it has (its logo is not loaded here). */
@Composable
fun AccountHeader(title: String, logoUrl: String?, services: List<String>) =
    Column(Modifier.padding(horizontal = AuthTheme.dimens.spaceM, vertical = AuthTheme.dimens.spaceS)) {
        Text(title, style = AuthTheme.typography.subhead)
        if (services.isNotEmpty()) {
            Text(services.joinToString(", "), color = AuthTheme.colors.text.secondary, style = AuthTheme.typography.caption)
        }
    }
