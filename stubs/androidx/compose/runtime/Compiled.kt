// Stand-in for the parts of Compose runtime that compiled composables call (see Composer.kt).
@file:JvmName("RecomposeScopeImplKt")
package androidx.compose.runtime

/**
 * The changed flags a restart lambda passes on. Nothing is skipped here, so the flags carry no
 * meaning and go on as they are.
 */
fun updateChangedFlags(flags: Int): Int = flags
