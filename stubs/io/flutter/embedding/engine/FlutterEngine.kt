// Stand-in for the Flutter embedding (the host): the engine holds the messenger that Dart talks
// through and the registry of plugins. No Dart code runs.
package io.flutter.embedding.engine

import android.content.Context
import channel.BinaryMessenger
import io.flutter.embedding.engine.plugins.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.PluginRegistry

class FlutterEngine(context: Context) {
    val binaryMessenger = BinaryMessenger()
    val plugins = PluginRegistry(FlutterPluginBinding(context.applicationContext, binaryMessenger))

    fun destroy() = plugins.removeAll()
}
