package ru.evtatia.sdk.kassa.payments.model.mapper

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The SDKs' text field: [label] over it, [hint] while empty, [error] under it (an error marks the
 * field). Input past [maxLength] characters is dropped when it is above 0.
 */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    error: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: Any? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    maxLength: Int = 0,
) {
    TextField(
        value,
        { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
        modifier,
        enabled,
        label = label?.let { { Text(it) } },
        placeholder = hint?.let { { Text(it) } },
        isError = error != null,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions(),
        singleLine = singleLine,
    )
    if (error != null) Text(error)
}
