// Stand-in for Compose foundation-text's keyboard actions: a plain value.
package androidx.compose.foundation.text

class KeyboardActions(val onDone: (() -> Unit)? = null)
