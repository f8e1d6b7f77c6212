package listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.kassa.payments.model.ListItemStyle
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentOption
import ru.evtatia.sdk.kassa.payments.navigation.renderBankListItem

/** What a row shows on its right: a loaded label, or a placeholder while it loads. */
abstract class RightContent

/** The right label, loaded. */
class LoadedContent(val text: String) : RightContent()

/** The right label, still loading. */
object LoadingContent : RightContent()

/** The SBP option as its row shows it. */
class SbpPaymentOptionDataSbp(title: String, val titleStyle: TextStyle?, subtitle: String) : PaymentOption(title, subtitle)

/** The right part of a row. */
@Composable
fun RightElement(logo: RightContent, modifier: Modifier) {
    if (logo is LoadedContent) Text(logo.text, modifier) else Box(modifier)
}

/** A payment option's row, pressed to choose it. */
@Composable
fun ListItemContent(
    modifier: Modifier,
    onClick: () -> Unit,
    backgroundColor: Color,
    shape: Shape,
    isSbpItem: Boolean,
    style: ListItemStyle,
    option: PaymentOption,
    logo: RightContent?,
) {
    Box(modifier.clickable(onClick = onClick)) { renderBankListItem(option, logo) }
}
