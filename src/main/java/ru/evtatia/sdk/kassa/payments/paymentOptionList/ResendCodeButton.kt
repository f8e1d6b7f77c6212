package ru.evtatia.sdk.kassa.payments.paymentOptionList

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The resend button: [textRes] once [secondsLeft] run out, else [formatRes] with the seconds; pressed only then and when [enabled]. */
@Composable
fun ResendCodeButton(modifier: Modifier, textRes: Int, formatRes: Int, secondsLeft: Int, enabled: Boolean, onClick: () -> Unit) {
    val text = if (secondsLeft <= 0) stringResource(textRes) else stringResource(formatRes, secondsLeft)
    TextButton(onClick, modifier, enabled && secondsLeft <= 0) { Text(text) }
}
