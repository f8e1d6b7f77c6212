// Other names of the Compose runtime stand-in's composer (androidx.compose.runtime.Composer, which
// plays ComposerImpl too) as the decompiled code spells them.
package app.ui

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias n_2 = androidx.compose.runtime.Composer
typealias s_2 = androidx.compose.runtime.Composer

typealias ScopeUpdateScope = androidx.compose.runtime.ScopeUpdateScope
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Holds Composer.Empty as [a]. */
typealias m_2 = androidx.compose.runtime.Composer.Companion
