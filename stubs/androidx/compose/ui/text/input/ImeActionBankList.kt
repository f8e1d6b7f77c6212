// Stand-in for Compose ui-text's IME action: names only.
package androidx.compose.ui.text.input

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }
