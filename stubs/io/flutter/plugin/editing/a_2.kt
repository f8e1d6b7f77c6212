// Stand-in for an obfuscated interface of the Flutter embedding's text-editing package (the host;
// its real name is not known): one callback without arguments.
package io.flutter.plugin.editing

interface a_2 {
    fun onIdle()
}
