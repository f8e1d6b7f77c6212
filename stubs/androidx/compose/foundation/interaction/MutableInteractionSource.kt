// Stand-in for Compose foundation's interaction source: nothing is tracked.
package androidx.compose.foundation.interaction

class MutableInteractionSource
