package ru.evtatia.sdk.kassa.payments.model.mapper

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [TextInput] under the name the bank-list file uses. */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
) = TextInput(value, onValueChange, modifier, label, hint, error, enabled = enabled, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine)
