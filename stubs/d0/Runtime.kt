// The obfuscated names of the Compose runtime stand-in's composer (Composer/ComposerImpl, and the
// companion holding Composer.Empty as a), for Kotlin callers.
package d0

typealias n_2 = androidx.compose.runtime.Composer
typealias s_2 = androidx.compose.runtime.Composer
typealias m_2 = androidx.compose.runtime.Composer.Companion
