package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [StyledText] as compiled code calls it: the colour packed, no layout callback; composer and changed flags are the compiled form's. */
object BankListText {
    @JvmStatic
    fun render(
        text: String?, modifier: Modifier, color: Long, style: TextStyle, maxFontSize: Float, minFontSize: Float, step: Float,
        onTextLayout: Any?, composer: Composer, changed: Int,
    ) = StyledText(text.orEmpty(), modifier, Color(color), style, maxFontSize, minFontSize, step)
}
